/* Stand-in for the language workbench runtime: a primitive type, named by its keyword. */
package mc.types._ast;

public class ASTPrimitiveType extends ASTType {
  
  protected String name;
  
  public ASTPrimitiveType(String name) {
    this.name = name;
  }
  
  public String getName() {
    return name;
  }
  
  @Override
  public boolean equalAttributes(Object o) {
    return super.equalAttributes(o) && name.equals(((ASTPrimitiveType) o).name);
  }
}
