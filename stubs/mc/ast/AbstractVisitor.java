/*
 * Stand-in for the language workbench runtime: a visitor whose visit and endVisit hand each node
 * to the subclass's method of the same name for the node's most specific class, if it has one.
 */
package mc.ast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class AbstractVisitor implements IVisitor {
  
  /**
   * Traverses the tree below node with the visitor.
   */
  public static void run(IVisitor visitor, ASTNode node) {
    node.traverse(visitor);
  }
  
  public void visit(ASTNode node) {
    dispatch("visit", node);
  }
  
  public void endVisit(ASTNode node) {
    dispatch("endVisit", node);
  }
  
  private void dispatch(String name, ASTNode node) {
    for (Class<?> type = node.getClass(); type != null; type = type.getSuperclass()) {
      Method method;
      try {
        method = getClass().getMethod(name, type);
      }
      catch (NoSuchMethodException e) {
        continue;
      }
      try {
        method.setAccessible(true);
        method.invoke(this, node);
      }
      catch (InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) {
          throw (RuntimeException) e.getCause();
        }
        throw new IllegalStateException(e.getCause());
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
      return;
    }
  }
}
