/*
 * Gives AST nodes a way to dispatch to type-specific visit methods. The generic visit(ASTNode)
 * hands a node that implements CommonBaseInterface back to that node, which calls the matching
 * overload here. All handlers do nothing, so subclasses override only the node types they need.
 */
package mc.umlp.common._tool;

import mc.ast.ASTNode;
import mc.ast.DDConcreteVisitor;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTCompleteness;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereoValue;
import mc.umlp.common._ast.ASTStereotype;
import mc.umlp.common._ast.PrototypeASTInvariant;

/**
 * Base class of all visitors for this project.
 * 
 */
public class CommonBaseVisitor implements DDConcreteVisitor { 
  
  /**
   * Nodes that do not implement CommonBaseInterface are silently skipped.
   */
  public void visit(ASTNode a) {
    if (a instanceof CommonBaseInterface)
      ((CommonBaseInterface) a).visit(this);
  }
  
  public void visit(ASTStereotype n) {}
  
  public void visit(ASTStereoValue n) {}
  
  public void visit(ASTCardinality n) {}
  
  public void visit(ASTCompleteness n) {}
  
  public void visit(ASTModifier n) {}
  
  public void visit(PrototypeASTInvariant n) {}
}
