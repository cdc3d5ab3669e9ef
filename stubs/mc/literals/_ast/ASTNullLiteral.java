/* Stand-in for the language workbench runtime: the literal null. */
package mc.literals._ast;

public class ASTNullLiteral extends ASTLiteral implements ASTSignedLiteral {
  
  public ASTNullLiteral(String source) {
    super(source);
  }
}
