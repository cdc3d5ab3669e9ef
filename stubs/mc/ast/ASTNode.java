/* Stand-in for the language workbench runtime: the node type that every AST node implements. */
package mc.ast;

import java.util.Collection;
import java.util.List;

public interface ASTNode {
  
  ASTNode get_Parent();
  
  void set_Parent(ASTNode parent);
  
  ASTRoot get_root();
  
  void set_root(ASTRoot root);
  
  SourcePosition get_SourcePositionStart();
  
  List<Comment> get_PreComments();
  
  List<Comment> get_PostComments();
  
  String getLanguageComponent();
  
  void traverse(IVisitor visitor);
  
  Collection<ASTNode> get_Children();
  
  void remove_Child(ASTNode child);
  
  void delete();
  
  ASTNode deepClone();
  
  boolean deepEquals(Object o);
  
  boolean deepEqualsWithComments(Object o);
}
