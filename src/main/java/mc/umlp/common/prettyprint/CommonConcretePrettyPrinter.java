/*
 * Plugs the common grammar's node types into the pretty-printing framework. The framework can ask
 * getResponsibleClasses which node classes this printer accepts. For each such node, prettyPrint
 * runs CommonPrettyPrinterConcreteVisitor over it, writing to the given IndentPrinter.
 */
package mc.umlp.common.prettyprint;

import mc.ast.ASTNode;
import mc.ast.AbstractVisitor;
import mc.ast.ConcretePrettyPrinter;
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

public class CommonConcretePrettyPrinter extends ConcretePrettyPrinter {
  /**
   * Lists twelve classes: each of the six node types paired with its List class. A node type left
   * out here is not claimed by this printer, even though the visitor may handle it.
   */
  public Class<?>[] getResponsibleClasses() {
    return new Class[] {
        ASTCardinality.class,
        ASTCardinalityList.class,
        ASTCompleteness.class,
        ASTCompletenessList.class,
        ASTInvariant.class,
        ASTInvariantList.class,
        ASTModifier.class,
        ASTModifierList.class,
        ASTStereotype.class,
        ASTStereotypeList.class,
        ASTStereoValue.class,
        ASTStereoValueList.class,
    };
  }
  
  @Override
  public void prettyPrint(ASTNode node, IndentPrinter printer) {
    // The visitor receives both the shared pretty printer and the output printer. A fresh visitor
    // is built per call, so no visitor state carries over between calls.
    AbstractVisitor.run(new CommonPrettyPrinterConcreteVisitor(getPrettyPrinter(), printer), node);
  }
}
