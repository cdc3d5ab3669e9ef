/* Stand-in for the language workbench runtime: a name of parts joined by dots. */
package mc.types._ast;

import java.util.List;

import mc.ast.ASTCNode;

public class ASTQualifiedName extends ASTCNode {
  
  protected List<String> parts;
  
  public ASTQualifiedName(List<String> parts) {
    this.parts = List.copyOf(parts);
  }
  
  @Override
  public boolean equalAttributes(Object o) {
    return super.equalAttributes(o) && parts.equals(((ASTQualifiedName) o).parts);
  }
  
  @Override
  public ASTQualifiedName deepClone() {
    return (ASTQualifiedName) super.deepClone();
  }
  
  @Override
  public String toString() {
    return String.join(".", parts);
  }
}
