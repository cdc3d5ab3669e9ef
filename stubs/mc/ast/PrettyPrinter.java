/*
 * Stand-in for the language workbench runtime: hands each node to the concrete pretty printer
 * registered for its class, or for the nearest superclass that has one.
 */
package mc.ast;

import java.util.HashMap;
import java.util.Map;

import mc.MCG;
import mc.helper.IndentPrinter;

public class PrettyPrinter {
  
  protected Map<Class<?>, ConcretePrettyPrinter> printers = new HashMap<Class<?>, ConcretePrettyPrinter>();
  
  public void addConcretePrettyPrinter(ConcretePrettyPrinter printer) {
    printer.prettyPrinter = this;
    for (Class<?> type : printer.getResponsibleClasses()) {
      printers.put(type, printer);
    }
  }
  
  public void prettyPrint(ASTNode node, IndentPrinter printer) {
    for (Class<?> type = node.getClass(); type != null; type = type.getSuperclass()) {
      if (printers.containsKey(type)) {
        printers.get(type).prettyPrint(node, printer);
        return;
      }
    }
    MCG.addWarning("No pretty printer is registered for " + node.getClass().getName() + ".");
  }
}
