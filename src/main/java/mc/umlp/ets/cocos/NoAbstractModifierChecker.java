/*
 * Reports modifiers that combine abstract with final, private or static, under the IllegalModifier
 * code.
 */
package mc.umlp.ets.cocos;

import interfaces2.coco.ContextCondition;

import mc.IErrorCode;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.ets.check.UMLPCoreContextConditionConstants;
import mc.umlp.ets.check.UMLPCoreStandardErrorCodes;
import mc.umlp.ets.cocos.checker.IUMLPModifierChecker;

public class NoAbstractModifierChecker extends ContextCondition implements
    IUMLPModifierChecker {
  
  public NoAbstractModifierChecker() {
    super(UMLPCoreContextConditionConstants.AbstractModifier_Property);
  }
  
  public IErrorCode getErrorCode() {
    return UMLPCoreStandardErrorCodes.IllegalModifier;
  }
  
  @Override
  public void check(ASTModifier modifier) {
    // Non-abstract modifiers are never reported. Each conflicting flag is tested on its own, so
    // abstract, final and private together give two reports, both at the modifier's start
    // position.
    if (modifier.isAbstract()) {
      if (modifier.isFinal()) {
        addReport("0xU0241 A type cannot be abstract and final.",
            modifier.get_SourcePositionStart());
      }
      if (modifier.isPrivate()) {
        addReport("0xU0242 A type cannot be abstract and private.",
            modifier.get_SourcePositionStart());
      }
      // Static is tested last, so its report follows any final or private report for the same
      // node.
      if (modifier.isStatic()) {
        addReport("0xU0243 A type cannot be abstract and static.",
            modifier.get_SourcePositionStart());
      }
    }
  }
}
