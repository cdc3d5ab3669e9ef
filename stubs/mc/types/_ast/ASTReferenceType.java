/* Stand-in for the language workbench runtime: a named type with optional type arguments. */
package mc.types._ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mc.ast.ASTNode;

public class ASTReferenceType extends ASTType {
  
  protected ASTQualifiedName name;
  
  protected List<ASTType> arguments = new ArrayList<ASTType>();
  
  public ASTReferenceType(ASTQualifiedName name) {
    this.name = name;
    name.set_Parent(this);
  }
  
  public ASTQualifiedName getName() {
    return name;
  }
  
  /**
   * The type arguments; a wildcard argument is an ASTWildcardType.
   */
  public List<ASTType> getArguments() {
    return arguments;
  }
  
  public void addArgument(ASTType argument) {
    arguments.add(argument);
    argument.set_Parent(this);
  }
  
  @Override
  public Collection<ASTNode> get_Children() {
    List<ASTNode> children = new ArrayList<ASTNode>();
    children.add(name);
    children.addAll(arguments);
    return children;
  }
  
  @Override
  public ASTReferenceType deepClone() {
    ASTReferenceType result = new ASTReferenceType(name.deepClone());
    deepClone(result);
    for (ASTType argument : arguments) {
      result.addArgument(argument.deepClone());
    }
    return result;
  }
}
