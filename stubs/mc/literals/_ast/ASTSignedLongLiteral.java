/* Stand-in for the language workbench runtime: a long literal with an optional minus sign. */
package mc.literals._ast;

import mc.literals.LiteralsHelper;

public class ASTSignedLongLiteral extends ASTLiteral implements ASTSignedLiteral {
  
  public ASTSignedLongLiteral(String source) {
    super(source);
  }
  
  public long getValue() {
    return LiteralsHelper.getInstance().decodeLong(source);
  }
}
