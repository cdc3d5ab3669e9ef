/* Stand-in for the language workbench runtime: the literal true or false. */
package mc.literals._ast;

public class ASTBooleanLiteral extends ASTLiteral implements ASTSignedLiteral {
  
  public ASTBooleanLiteral(String source) {
    super(source);
  }
  
  public boolean getValue() {
    return "true".equals(source);
  }
}
