/* Stand-in for the language workbench runtime: a type. */
package mc.types._ast;

public abstract class ASTType extends ASTReturnType {
  
  @Override
  public ASTType deepClone() {
    return (ASTType) super.deepClone();
  }
}
