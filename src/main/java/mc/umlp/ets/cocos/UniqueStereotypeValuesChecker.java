/*
 * Reports a stereotype in which two values share a name. check collects the names in a set and, at
 * the first name the set already holds, adds one report at the stereotype's start position and
 * stops. The condition is registered under the stereotype property constant and gives the
 * double-values error code.
 */
package mc.umlp.ets.cocos;

import interfaces2.coco.ContextCondition;

import java.util.HashSet;
import java.util.Set;

import mc.IErrorCode;
import mc.umlp.common._ast.ASTStereoValue;
import mc.umlp.common._ast.ASTStereotype;
import mc.umlp.ets.check.UMLPCoreContextConditionConstants;
import mc.umlp.ets.check.UMLPCoreStandardErrorCodes;
import mc.umlp.ets.cocos.checker.IUMLPStereotypeChecker;

public class UniqueStereotypeValuesChecker extends ContextCondition implements
    IUMLPStereotypeChecker {
  
  public UniqueStereotypeValuesChecker() {
    super(UMLPCoreContextConditionConstants.Stereotype_Property);
  }
  
  public IErrorCode getErrorCode() {
    return UMLPCoreStandardErrorCodes.DoubleStereotypeValues;
  }
  
  @Override
  public void check(ASTStereotype stereotype) {
    // A stereotype is reported once, however many of its names repeat.
    Set<String> names = new HashSet<String>();
    for (ASTStereoValue value : stereotype.getValues()) {
      if (!names.add(value.getName())) {
        addReport("0xU0244 A stereotype cannot hold two values of the same name.",
            stereotype.get_SourcePositionStart());
        return;
      }
    }
  }
}
