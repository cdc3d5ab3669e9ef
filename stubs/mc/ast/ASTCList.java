/*
 * Stand-in for the language workbench runtime: the base class of typed list nodes. A strictly
 * ordered list equals another only with its elements in the same order; any other list equals one
 * that holds equal elements in any order.
 */
package mc.ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class ASTCList<T extends ASTNode> extends ASTCNode implements Iterable<T> {
  
  protected List<T> list = new ArrayList<T>();
  
  protected boolean strictlyOrdered;
  
  protected ASTCList() {
    this(true);
  }
  
  protected ASTCList(boolean strictlyOrdered) {
    this.strictlyOrdered = strictlyOrdered;
  }
  
  /**
   * Appends the element and makes this list its parent.
   */
  public void add(T element) {
    list.add(element);
    element.set_Parent(this);
  }
  
  public T get(int index) {
    return list.get(index);
  }
  
  public int size() {
    return list.size();
  }
  
  public Iterator<T> iterator() {
    return list.iterator();
  }
  
  @Override
  public Collection<ASTNode> get_Children() {
    return new LinkedList<ASTNode>(list);
  }
  
  @Override
  public void remove_Child(ASTNode child) {
    if (list.removeIf(element -> element == child)) {
      child.set_Parent(null);
    }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public ASTCList<T> deepClone() {
    ASTCList<T> result = (ASTCList<T>) super.deepClone();
    result.list = new ArrayList<T>();
    for (T element : list) {
      result.add((T) element.deepClone());
    }
    return result;
  }
  
  @Override
  public boolean deepEquals(Object o) {
    return equalAttributes(o) && sameElements((ASTCList<?>) o, false);
  }
  
  @Override
  public boolean deepEqualsWithComments(Object o) {
    return equalsWithComments(o) && sameElements((ASTCList<?>) o, true);
  }
  
  private boolean sameElements(ASTCList<?> other, boolean withComments) {
    List<ASTNode> rest = new LinkedList<ASTNode>(other.list);
    for (T element : list) {
      boolean found = false;
      for (Iterator<ASTNode> it = rest.iterator(); it.hasNext() && !found;) {
        ASTNode candidate = it.next();
        if (withComments ? element.deepEqualsWithComments(candidate) : element.deepEquals(candidate)) {
          it.remove();
          found = true;
        }
        else if (strictlyOrdered) {
          return false;
        }
      }
      if (!found) {
        return false;
      }
    }
    return rest.isEmpty();
  }
}
