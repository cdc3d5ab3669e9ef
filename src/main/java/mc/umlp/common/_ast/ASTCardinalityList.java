/*
 * Node list of cardinalities. The constructors pass strictlyOrdered on to the base list, and
 * deepClone only narrows the type it returns.
 */
package mc.umlp.common._ast;

/**
 * List node of cardinalities.
 */
public class ASTCardinalityList extends mc.ast.ASTCList<ASTCardinality> {
  
  public ASTCardinalityList() {
    super();
  }
  
  public ASTCardinalityList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public ASTCardinalityList deepClone() {
    return (ASTCardinalityList) super.deepClone();
  }
}
