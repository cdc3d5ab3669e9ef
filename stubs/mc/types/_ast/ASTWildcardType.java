/* Stand-in for the language workbench runtime: the type argument ?, ? extends T or ? super T. */
package mc.types._ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mc.ast.ASTNode;

public class ASTWildcardType extends ASTType {
  
  protected ASTType bound;
  
  protected boolean upperBound;
  
  /**
   * A null bound stands for ? alone; upperBound tells extends from super.
   */
  public ASTWildcardType(ASTType bound, boolean upperBound) {
    this.bound = bound;
    this.upperBound = upperBound;
    if (bound != null) {
      bound.set_Parent(this);
    }
  }
  
  public ASTType getBound() {
    return bound;
  }
  
  public boolean isUpperBound() {
    return upperBound;
  }
  
  @Override
  public boolean equalAttributes(Object o) {
    return super.equalAttributes(o) && upperBound == ((ASTWildcardType) o).upperBound;
  }
  
  @Override
  public Collection<ASTNode> get_Children() {
    List<ASTNode> children = new ArrayList<ASTNode>();
    if (bound != null) {
      children.add(bound);
    }
    return children;
  }
  
  @Override
  public ASTWildcardType deepClone() {
    return (ASTWildcardType) deepClone(new ASTWildcardType(bound == null ? null : bound.deepClone(), upperBound));
  }
}
