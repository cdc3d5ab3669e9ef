/* Stand-in for the language workbench runtime: the base class of literals, which keep their source text. */
package mc.literals._ast;

import mc.ast.ASTCNode;

public abstract class ASTLiteral extends ASTCNode {
  
  protected String source;
  
  protected ASTLiteral(String source) {
    this.source = source;
  }
  
  public String getSource() {
    return source;
  }
  
  @Override
  public boolean equalAttributes(Object o) {
    return super.equalAttributes(o) && source.equals(((ASTLiteral) o).source);
  }
}
