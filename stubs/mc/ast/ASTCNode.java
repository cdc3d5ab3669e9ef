/*
 * Stand-in for the language workbench runtime: the base class of all nodes. It keeps the state
 * that every node has and gives the node methods for nodes whose children are all listed by
 * get_Children; nodes with child slots of their own override them.
 */
package mc.ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class ASTCNode implements ASTNode, Cloneable {
  
  protected ASTNode parent;
  
  protected ASTRoot _root;
  
  protected String languageComponent;
  
  protected SourcePosition sourcePositionStart;
  
  protected List<Comment> preComments = new ArrayList<Comment>();
  
  protected List<Comment> postComments = new ArrayList<Comment>();
  
  public ASTNode get_Parent() {
    return parent;
  }
  
  public void set_Parent(ASTNode parent) {
    this.parent = parent;
  }
  
  public ASTRoot get_root() {
    return _root;
  }
  
  /**
   * Sets the root on this node and on all nodes below it.
   */
  public void set_root(ASTRoot root) {
    _root = root;
    for (ASTNode child : get_Children()) {
      child.set_root(root);
    }
  }
  
  public SourcePosition get_SourcePositionStart() {
    return sourcePositionStart;
  }
  
  public void set_SourcePositionStart(SourcePosition sourcePositionStart) {
    this.sourcePositionStart = sourcePositionStart;
  }
  
  public List<Comment> get_PreComments() {
    return preComments;
  }
  
  public List<Comment> get_PostComments() {
    return postComments;
  }
  
  public String getLanguageComponent() {
    return languageComponent;
  }
  
  public void traverse(IVisitor visitor) {
    visitor.visit(this);
    for (ASTNode child : get_Children()) {
      visitor.startVisit(child);
    }
    visitor.endVisit(this);
  }
  
  public Collection<ASTNode> get_Children() {
    return new LinkedList<ASTNode>();
  }
  
  public void remove_Child(ASTNode child) {
  }
  
  /**
   * Deletes the children, drops this node from the root's associations and detaches it.
   */
  public void delete() {
    for (ASTNode child : get_Children()) {
      child.delete();
    }
    if (_root != null) {
      for (MCAssociation assoc : _root.getAssociations()) {
        assoc.removeAllFrom(this);
        assoc.removeAllTo(this);
      }
    }
    if (parent != null) {
      parent.remove_Child(this);
    }
  }
  
  /**
   * A detached copy of this node; nodes with children override it to copy them too.
   */
  public ASTCNode deepClone() {
    try {
      ASTCNode result = deepClone((ASTCNode) clone());
      result.parent = null;
      return result;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
  
  /**
   * Copies the state of the base class into result.
   */
  public ASTCNode deepClone(ASTCNode result) {
    result._root = _root;
    result.languageComponent = languageComponent;
    result.sourcePositionStart = sourcePositionStart;
    result.preComments = new ArrayList<Comment>(preComments);
    result.postComments = new ArrayList<Comment>(postComments);
    return result;
  }
  
  public boolean equalAttributes(Object o) {
    return o != null && o.getClass() == getClass();
  }
  
  public boolean equalsWithComments(Object o) {
    return equalAttributes(o) && preComments.equals(((ASTNode) o).get_PreComments())
        && postComments.equals(((ASTNode) o).get_PostComments());
  }
  
  public boolean deepEquals(Object o) {
    return equalAttributes(o) && childrenEqual((ASTNode) o, false);
  }
  
  public boolean deepEqualsWithComments(Object o) {
    return equalsWithComments(o) && childrenEqual((ASTNode) o, true);
  }
  
  private boolean childrenEqual(ASTNode other, boolean withComments) {
    Iterator<ASTNode> one = get_Children().iterator();
    Iterator<ASTNode> two = other.get_Children().iterator();
    while (one.hasNext() && two.hasNext()) {
      ASTNode child = one.next();
      if (!(withComments ? child.deepEqualsWithComments(two.next()) : child.deepEquals(two.next()))) {
        return false;
      }
    }
    return !one.hasNext() && !two.hasNext();
  }
}
