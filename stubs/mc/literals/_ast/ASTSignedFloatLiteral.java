/* Stand-in for the language workbench runtime: a float literal with an optional minus sign. */
package mc.literals._ast;

public class ASTSignedFloatLiteral extends ASTLiteral implements ASTSignedLiteral {
  
  public ASTSignedFloatLiteral(String source) {
    super(source);
  }
  
  public float getValue() {
    return Float.parseFloat(source);
  }
}
