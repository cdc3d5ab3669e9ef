/* Stand-in for the language workbench runtime: the links of one association between nodes. */
package mc.ast;

import java.util.ArrayList;
import java.util.List;

public class MCAssociation {
  
  protected List<ASTNode[]> links = new ArrayList<ASTNode[]>();
  
  public void addLink(ASTNode from, ASTNode to) {
    links.add(new ASTNode[] { from, to });
  }
  
  /**
   * Each link as a pair: the node it comes from, then the node it goes to.
   */
  public List<ASTNode[]> getLinks() {
    return links;
  }
  
  public void removeAllFrom(ASTNode node) {
    links.removeIf(link -> link[0] == node);
  }
  
  public void removeAllTo(ASTNode node) {
    links.removeIf(link -> link[1] == node);
  }
}
