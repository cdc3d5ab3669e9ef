/*
 * Dispatches AST nodes to the enabled context conditions by node kind. Conditions are first sorted
 * into three lists by the checker interface they implement. Each check method then runs every
 * condition in its list on the node, in the order the enabled collection gave them.
 */
package mc.umlp.ets.check;

import interfaces2.coco.ContextCondition;

import java.util.ArrayList;
import java.util.Collection;

import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereotype;
import mc.umlp.ets.cocos.checker.IUMLPCardinalityChecker;
import mc.umlp.ets.cocos.checker.IUMLPModifierChecker;
import mc.umlp.ets.cocos.checker.IUMLPStereotypeChecker;

public class UMLPCoreCoCoChecker {
  
  protected Collection<IUMLPModifierChecker> modifierCheckers =
      new ArrayList<IUMLPModifierChecker>();
  protected Collection<IUMLPCardinalityChecker> cardinalityCheckers =
      new ArrayList<IUMLPCardinalityChecker>();
  protected Collection<IUMLPStereotypeChecker> stereotypeCheckers =
      new ArrayList<IUMLPStereotypeChecker>();
  
  /**
   * The three tests are independent, so a condition implementing more than one interface joins
   * each matching list, and one implementing none is ignored. The lists are only appended to and
   * never cleared.
   */
  public void createUsefulCollections(Collection<ContextCondition> conditions) {
    for (ContextCondition c : conditions) {
      if (c instanceof IUMLPModifierChecker) {
        modifierCheckers.add((IUMLPModifierChecker) c);
      }
      if (c instanceof IUMLPCardinalityChecker) {
        cardinalityCheckers.add((IUMLPCardinalityChecker) c);
      }
      if (c instanceof IUMLPStereotypeChecker) {
        stereotypeCheckers.add((IUMLPStereotypeChecker) c);
      }
    }
  }
  
  public void check(ASTModifier modifier) {
    for (IUMLPModifierChecker checker : modifierCheckers) {
      // An IllegalStateException from one condition is swallowed, so the remaining conditions
      // still run on the same node; any other exception propagates out of the loop.
      try {
        checker.check(modifier);
      }
      catch (IllegalStateException e) {
      }
    }
  }
  
  public void check(ASTCardinality cardinality) {
    for (IUMLPCardinalityChecker checker : cardinalityCheckers) {
      try {
        checker.check(cardinality);
      }
      catch (IllegalStateException e) {
      }
    }
  }
  
  public void check(ASTStereotype stereotype) {
    for (IUMLPStereotypeChecker checker : stereotypeCheckers) {
      try {
        checker.check(stereotype);
      }
      catch (IllegalStateException e) {
      }
    }
  }
}
