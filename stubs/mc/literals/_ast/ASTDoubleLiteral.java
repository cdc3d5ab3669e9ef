/* Stand-in for the language workbench runtime: a double literal. */
package mc.literals._ast;

public class ASTDoubleLiteral extends ASTLiteral {
  
  public ASTDoubleLiteral(String source) {
    super(source);
  }
  
  public double getValue() {
    return Double.parseDouble(source);
  }
}
