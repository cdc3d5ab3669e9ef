/* Stand-in for the language workbench runtime: an int literal with an optional minus sign. */
package mc.literals._ast;

public class ASTSignedIntLiteral extends ASTIntLiteral implements ASTSignedLiteral {
  
  public ASTSignedIntLiteral(String source) {
    super(source);
  }
}
