/* Stand-in for the language workbench runtime: a char literal. */
package mc.literals._ast;

import mc.literals.LiteralsHelper;

public class ASTCharLiteral extends ASTLiteral implements ASTSignedLiteral {
  
  public ASTCharLiteral(String source) {
    super(source);
  }
  
  public char getValue() {
    return LiteralsHelper.getInstance().decodeChar(source);
  }
}
