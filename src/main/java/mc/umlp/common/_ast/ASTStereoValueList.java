/*
 * Node list of stereo values. The ordering flag is handed to the base list, and deepClone narrows
 * the returned clone's type.
 */
package mc.umlp.common._ast;

/**
 * List node of stereo values.
 */
public class ASTStereoValueList extends mc.ast.ASTCList<ASTStereoValue> {
  
  public ASTStereoValueList() {
    super();
  }
  
  public ASTStereoValueList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public ASTStereoValueList deepClone() {
    return (ASTStereoValueList) super.deepClone();
  }
}
