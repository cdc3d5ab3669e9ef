/*
 * Descriptions passed to each context condition's constructor; ALL_PROPERTY labels the composite
 * that groups all four checkers.
 */
package mc.umlp.ets.check;

public class UMLPCoreContextConditionConstants {
  
  public static final String ALL_PROPERTY = "Checks all properties of UMLP language family";
  
  public static final String Visibility_Property =
      "Only one visibility is allowed";
  
  /**
   * Covers the three combinations that NoAbstractModifierChecker reports separately.
   */
  public static final String AbstractModifier_Property =
      "The modifier abstract can't combined with private, final or static";
  
  public static final String Stereotype_Property =
      "Double stereotype values aren't allowed";
  
  public static final String IllegalCardinality_Property =
      "The left bound can't be greater than the right bound";
  
}
