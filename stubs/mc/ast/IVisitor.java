/* Stand-in for the language workbench runtime: what a node's traverse calls on a visitor. */
package mc.ast;

public interface IVisitor {
  
  void visit(ASTNode node);
  
  void endVisit(ASTNode node);
  
  /**
   * Traverses the node; a missing (null) node is skipped.
   */
  default void startVisit(ASTNode node) {
    if (node != null) {
      node.traverse(this);
    }
  }
}
