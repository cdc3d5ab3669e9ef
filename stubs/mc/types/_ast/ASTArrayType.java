/* Stand-in for the language workbench runtime: a component type with one or more array dimensions. */
package mc.types._ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mc.ast.ASTNode;

public class ASTArrayType extends ASTType {
  
  protected ASTType componentType;
  
  protected int dimensions;
  
  public ASTArrayType(ASTType componentType, int dimensions) {
    this.componentType = componentType;
    this.dimensions = dimensions;
    componentType.set_Parent(this);
  }
  
  public ASTType getComponentType() {
    return componentType;
  }
  
  public int getDimensions() {
    return dimensions;
  }
  
  @Override
  public boolean equalAttributes(Object o) {
    return super.equalAttributes(o) && dimensions == ((ASTArrayType) o).dimensions;
  }
  
  @Override
  public Collection<ASTNode> get_Children() {
    List<ASTNode> children = new ArrayList<ASTNode>();
    children.add(componentType);
    return children;
  }
  
  @Override
  public ASTArrayType deepClone() {
    return (ASTArrayType) deepClone(new ASTArrayType(componentType.deepClone(), dimensions));
  }
}
