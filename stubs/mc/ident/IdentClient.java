/* Stand-in for the language workbench runtime: takes the identifiers that an ident visitor finds. */
package mc.ident;

import mc.ast.ASTNode;
import mc.ast.ASTRoot;

public interface IdentClient {
  
  void visited(String name, ASTNode node, ASTRoot root, String attribute);
}
