/* Stand-in for the language workbench runtime: a visitor that hands identifiers to its client. */
package mc.ident;

import mc.ast.ASTRoot;
import mc.ast.AbstractVisitor;

public abstract class IdentVisitor extends AbstractVisitor {
  
  protected IdentClient client;
  
  protected ASTRoot root;
  
  public IdentVisitor() {
  }
  
  public void setClient(IdentClient client) {
    this.client = client;
  }
  
  public void setRoot(ASTRoot root) {
    this.root = root;
  }
}
