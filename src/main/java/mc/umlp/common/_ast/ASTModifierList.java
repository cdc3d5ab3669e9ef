/*
 * Node list of modifiers. Both constructors defer to the base list, and deepClone only narrows its
 * return type.
 */
package mc.umlp.common._ast;

/**
 * List node of modifiers.
 */
public class ASTModifierList extends mc.ast.ASTCList<ASTModifier> {
  
  public ASTModifierList() {
    super();
  }
  
  public ASTModifierList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public ASTModifierList deepClone() {
    return (ASTModifierList) super.deepClone();
  }
}
