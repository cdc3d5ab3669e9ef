/* Stand-in for the language workbench runtime: a double literal with an optional minus sign. */
package mc.literals._ast;

public class ASTSignedDoubleLiteral extends ASTDoubleLiteral implements ASTSignedLiteral {
  
  public ASTSignedDoubleLiteral(String source) {
    super(source);
  }
}
