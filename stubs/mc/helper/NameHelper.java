/* Stand-in for the language workbench runtime: helpers for names and printing. */
package mc.helper;

import mc.ast.ASTNode;
import mc.ast.PrettyPrinter;

public class NameHelper {
  
  public static String astNodeToString(ASTNode node, PrettyPrinter prettyPrinter) {
    IndentPrinter printer = new IndentPrinter();
    prettyPrinter.prettyPrint(node, printer);
    return printer.getContent();
  }
  
  /**
   * The part of a file name after its last dot, or "" if it has none.
   */
  public static String fileExtension(String fileName) {
    int dot = fileName.lastIndexOf('.');
    return dot < 0 ? "" : fileName.substring(dot + 1);
  }
}
