/*
 * Stand-in for the language workbench runtime: the root of a model, which holds the pretty
 * printer for its nodes and the associations between them.
 */
package mc.ast;

import java.util.ArrayList;
import java.util.Collection;

public class ASTRoot {
  
  protected PrettyPrinter prettyprinter;
  
  protected Collection<MCAssociation> associations = new ArrayList<MCAssociation>();
  
  public ASTRoot(PrettyPrinter prettyprinter) {
    this.prettyprinter = prettyprinter;
  }
  
  public PrettyPrinter getPrettyprinter() {
    return prettyprinter;
  }
  
  public Collection<MCAssociation> getAssociations() {
    return associations;
  }
}
