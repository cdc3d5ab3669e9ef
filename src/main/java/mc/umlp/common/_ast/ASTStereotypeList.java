/*
 * Node list of stereotypes. The constructors forward to the base list, and deepClone only narrows
 * the type of its result.
 */
package mc.umlp.common._ast;

/**
 * List node of stereotypes.
 */
public class ASTStereotypeList extends mc.ast.ASTCList<ASTStereotype> {
  
  public ASTStereotypeList() {
    super();
  }
  
  public ASTStereotypeList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public ASTStereotypeList deepClone() {
    return (ASTStereotypeList) super.deepClone();
  }
}
