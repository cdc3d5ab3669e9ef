/* Stand-in for the language workbench runtime: prints the nodes of the classes it is responsible for. */
package mc.ast;

import mc.helper.IndentPrinter;

public abstract class ConcretePrettyPrinter {
  
  protected PrettyPrinter prettyPrinter;
  
  public abstract Class<?>[] getResponsibleClasses();
  
  public abstract void prettyPrint(ASTNode node, IndentPrinter printer);
  
  /**
   * The pretty printer that this one is registered on.
   */
  public PrettyPrinter getPrettyPrinter() {
    return prettyPrinter;
  }
}
