/*
 * Bridges the check workflow to the per-node checker. Setting the enabled conditions also sorts
 * them into the checker's lists, and each visit method hands its node to the matching checker
 * method. Conditions must be set first, or the visits find only empty lists.
 */
package mc.umlp.ets.check;

import interfaces2.coco.ContextCondition;
import interfaces2.workflows.CheckWorkflowClient;

import java.util.Collection;

import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereotype;

public class UMLPCoreCheckVisitor extends CheckWorkflowClient {
  
  protected UMLPCoreCoCoChecker checker = new UMLPCoreCoCoChecker();

  @Override
  public void setEnabledConditions(
      Collection<ContextCondition> enabledConditions) {
    super.setEnabledConditions(enabledConditions);
    checker.createUsefulCollections(getEnabledConditions());
  }
  
  public void visit(ASTModifier modifier){
    checker.check(modifier);
  }
  
  public void visit(ASTCardinality cardinality){
    checker.check(cardinality);
  }
  
  public void visit(ASTStereotype stereotype){
    checker.check(stereotype);
  }
}
