/*
 * Builds the default set of core context conditions as one composite labelled with ALL_PROPERTY.
 */
package mc.umlp.ets.check;

import interfaces2.coco.AbstractContextCondition;
import interfaces2.coco.CompositeContextCondition;

import mc.umlp.ets.cocos.BoundsOfCardinalityChecker;
import mc.umlp.ets.cocos.NoAbstractModifierChecker;
import mc.umlp.ets.cocos.UniqueStereotypeValuesChecker;
import mc.umlp.ets.cocos.VisibilityChecker;

public class UMLPCoreDefaultContextConditionCreator {
  
  static UMLPCoreDefaultContextConditionCreator creator = null;
  
  /**
   * The creator instance is made once and reused, but each call still builds a new composite with
   * fresh checker instances, so two calls never return the same condition objects.
   */
  public static final AbstractContextCondition createConditions() {
    if (creator == null) {
      creator = new UMLPCoreDefaultContextConditionCreator();
    }
    return creator.doCreateCondition();
  }
  
  /**
   * Adds the four checkers as children in a fixed order: bounds, abstract modifier, stereotype,
   * visibility.
   */
  protected AbstractContextCondition doCreateCondition() {
    CompositeContextCondition conditions = new CompositeContextCondition(
        UMLPCoreContextConditionConstants.ALL_PROPERTY);
    conditions.addChild(new BoundsOfCardinalityChecker());
    conditions.addChild(new NoAbstractModifierChecker());
    conditions.addChild(new UniqueStereotypeValuesChecker());
    conditions.addChild(new VisibilityChecker());
    return conditions;
  }
  
}
