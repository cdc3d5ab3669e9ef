/*
 * Node list of completeness markers. The strictlyOrdered flag goes to the base list, and deepClone
 * narrows the clone's return type.
 */
package mc.umlp.common._ast;

/**
 * List node of completeness markers.
 */
public class ASTCompletenessList extends mc.ast.ASTCList<ASTCompleteness> {
  
  public ASTCompletenessList() {
    super();
  }
  
  public ASTCompletenessList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public ASTCompletenessList deepClone() {
    return (ASTCompletenessList) super.deepClone();
  }
}
