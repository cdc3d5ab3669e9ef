/* Stand-in for the language workbench runtime: an int literal. */
package mc.literals._ast;

import mc.literals.LiteralsHelper;

public class ASTIntLiteral extends ASTLiteral {
  
  public ASTIntLiteral(String source) {
    super(source);
  }
  
  public int getValue() {
    return LiteralsHelper.getInstance().decodeInt(source);
  }
  
  @Override
  public ASTIntLiteral deepClone() {
    return (ASTIntLiteral) super.deepClone();
  }
}
