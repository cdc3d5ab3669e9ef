/*
 * Writes Common nodes back as text into one shared IndentPrinter. Nested nodes and lists are
 * passed to the PrettyPrinter together with that same IndentPrinter, so their output lands in
 * place between the enclosing node's tokens. Lists go through printList, which writes the
 * separator only between elements.
 */
package mc.umlp.common.prettyprint;

import mc.ast.ASTNode;
import mc.ast.AbstractVisitor;
import mc.ast.PrettyPrinter;
import mc.helper.IndentPrinter;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTCardinalityList;
import mc.umlp.common._ast.ASTCompleteness;
import mc.umlp.common._ast.ASTCompletenessList;
import mc.umlp.common._ast.ASTInvariant;
import mc.umlp.common._ast.ASTInvariantList;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTModifierList;
import mc.umlp.common._ast.ASTStereoValue;
import mc.umlp.common._ast.ASTStereoValueList;
import mc.umlp.common._ast.ASTStereotype;
import mc.umlp.common._ast.ASTStereotypeList;

/**
 * Prints Common nodes in their concrete syntax. Each visit prints its whole node and hands the
 * children to the pretty printer, so the traversal does not descend.
 */
public class CommonPrettyPrinterConcreteVisitor extends AbstractVisitor {
  
  protected PrettyPrinter prettyPrinter;
  
  protected IndentPrinter printer;
  
  public CommonPrettyPrinterConcreteVisitor(PrettyPrinter prettyPrinter, IndentPrinter printer) {
    this.prettyPrinter = prettyPrinter;
    this.printer = printer;
  }
  
  @Override
  public void startVisit(ASTNode node) {
  }
  
  /**
   * [*], [1], [0..5] or [2..*].
   */
  public void visit(ASTCardinality a) {
    printer.print("[");
    if (a.isMany()) {
      printer.print("*");
    }
    else {
      // The lower bound is printed unless many is set. The no-limit flag wins over the upper
      // value, giving [2..*]; otherwise the upper bound appears only when it differs, so 3 to 3
      // prints [3] and 0 to 5 prints [0..5].
      printer.print("" + a.getLowerBound());
      if (a.isNoUpperLimit()) {
        printer.print("..*");
      }
      else if (a.getUpperBound() != a.getLowerBound()) {
        printer.print(".." + a.getUpperBound());
      }
    }
    printer.print("]");
  }
  
  public void visit(ASTCompleteness a) {
    // The flags are checked in this order. A parsed (c,c) prints as (c), (...,...) as (...), and a
    // node with no flag set prints nothing.
    if (a.isComplete()) {
      printer.print("(c)");
    }
    else if (a.isIncomplete()) {
      printer.print("(...)");
    }
    else if (a.isLeftComplete()) {
      printer.print("(c,...)");
    }
    else if (a.isRightComplete()) {
      printer.print("(...,c)");
    }
  }
  
  /**
   * name, or name="value" with the value as its source was written.
   */
  public void visit(ASTStereoValue a) {
    printer.print(a.getName());
    // A null source means a bare name. The source is printed as written, quotes included, as in
    // a="x".
    if (a.getSource() != null) {
      printer.print("=" + a.getSource());
    }
  }
  
  public void visit(ASTStereotype a) {
    printer.print("<<");
    prettyPrinter.prettyPrint(a.getValues(), printer);
    printer.print(">>");
  }
  
  /**
   * The stereotype, then the keywords of the set flags, separated by single spaces.
   */
  public void visit(ASTModifier a) {
    // sep stays empty until something has been printed. So a lone static prints static, and a
    // stereotype with public prints <<...>> public.
    String sep = "";
    if (a.getStereotype() != null) {
      prettyPrinter.prettyPrint(a.getStereotype(), printer);
      sep = " ";
    }
    // The two arrays are index-aligned, and the keywords always come out in this fixed order.
    boolean[] set = { a.isPublic(), a.isPrivate(), a.isProtected(), a.isFinal(), a.isAbstract(),
        a.isLocal(), a.isDerived(), a.isReadonly(), a.isStatic() };
    String[] keywords = { "public", "private", "protected", "final", "abstract", "local",
        "derived", "readonly", "static" };
    for (int i = 0; i < set.length; i++) {
      if (set[i]) {
        printer.print(sep + keywords[i]);
        sep = " ";
      }
    }
  }
  
  public void visit(ASTInvariant a) {
    printer.print(a.getKind() + ": [");
    // A missing content prints as kind: [].
    if (a.getContent() != null) {
      prettyPrinter.prettyPrint(a.getContent(), printer);
    }
    printer.print("]");
  }
  
  public void visit(ASTStereoValueList a) {
    printList(a, ", ");
  }
  
  public void visit(ASTStereotypeList a) {
    printList(a, " ");
  }
  
  public void visit(ASTCardinalityList a) {
    printList(a, " ");
  }
  
  public void visit(ASTCompletenessList a) {
    printList(a, " ");
  }
  
  public void visit(ASTModifierList a) {
    printList(a, " ");
  }
  
  public void visit(ASTInvariantList a) {
    printList(a, " ");
  }
  
  /**
   * The separator goes before every element except the first, giving [1] [2] for two cardinalities
   * and nothing at all for an empty list.
   */
  protected void printList(Iterable<? extends ASTNode> list, String separator) {
    String sep = "";
    for (ASTNode node : list) {
      printer.print(sep);
      prettyPrinter.prettyPrint(node, printer);
      sep = separator;
    }
  }
}
