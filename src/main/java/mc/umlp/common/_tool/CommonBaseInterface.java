package mc.umlp.common._tool;

/**
 * Base interface of all AST nodes.
 * 
 */
public interface CommonBaseInterface {
  
  /**
   * Double dispatch: each node calls the visitor overload for its own type.
   */
  public void visit(CommonBaseVisitor visitor);
  
}
