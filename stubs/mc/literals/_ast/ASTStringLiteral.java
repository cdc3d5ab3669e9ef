/* Stand-in for the language workbench runtime: a string literal. */
package mc.literals._ast;

import mc.literals.LiteralsHelper;

public class ASTStringLiteral extends ASTLiteral implements ASTSignedLiteral {
  
  public ASTStringLiteral(String source) {
    super(source);
  }
  
  public String getValue() {
    return LiteralsHelper.getInstance().decodeString(source);
  }
}
