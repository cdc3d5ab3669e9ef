/*
 * Reports a modifier that carries more than one visibility flag, under the AmbiguousVisibility
 * code.
 */
package mc.umlp.ets.cocos;

import interfaces2.coco.ContextCondition;

import mc.IErrorCode;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.ets.check.UMLPCoreContextConditionConstants;
import mc.umlp.ets.check.UMLPCoreStandardErrorCodes;
import mc.umlp.ets.cocos.checker.IUMLPModifierChecker;

public class VisibilityChecker extends ContextCondition implements
    IUMLPModifierChecker {
  
  public VisibilityChecker() {
    super(UMLPCoreContextConditionConstants.Visibility_Property);
  }
  
  public IErrorCode getErrorCode() {
    return UMLPCoreStandardErrorCodes.AmbiguousVisibility;
  }
  
  @Override
  public void check(ASTModifier modifier) {
    // A null modifier is skipped without a report.
    if (modifier == null) {
      return;
    }
    
    // Counts the set flags among private, public, protected, local and readonly; readonly counts
    // as a visibility here.
    int score = 0;
    
    if (modifier.isPrivate()) {
      score++;
    }
    if (modifier.isPublic()) {
      score++;
    }
    if (modifier.isProtected()) {
      score++;
    }
    if (modifier.isLocal()) {
      score++;
    }
    if (modifier.isReadonly()) {
      score++;
    }
    
    // Gives one report however many flags are set. For example, public plus readonly gives score 2
    // and one report, while a modifier with none of these flags scores 0 and passes.
    if (score > 1) {
      addReport("0xU0245 Only one visibility is allowed ",
          modifier.get_SourcePositionStart());
    }
  }
}
