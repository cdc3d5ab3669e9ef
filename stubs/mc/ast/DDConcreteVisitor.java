/* Stand-in for the language workbench runtime: a visitor that nodes call back (double dispatch). */
package mc.ast;

public interface DDConcreteVisitor {
  
  void visit(ASTNode node);
}
