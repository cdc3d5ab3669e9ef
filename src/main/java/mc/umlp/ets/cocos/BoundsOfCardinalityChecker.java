/*
 * Reports a cardinality whose lower bound exceeds its upper bound, under the IllegalCardinality
 * code.
 */
package mc.umlp.ets.cocos;

import interfaces2.coco.ContextCondition;

import mc.IErrorCode;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.ets.check.UMLPCoreContextConditionConstants;
import mc.umlp.ets.check.UMLPCoreStandardErrorCodes;
import mc.umlp.ets.cocos.checker.IUMLPCardinalityChecker;

public class BoundsOfCardinalityChecker extends ContextCondition implements
    IUMLPCardinalityChecker {
  
  public BoundsOfCardinalityChecker() {
    super(UMLPCoreContextConditionConstants.IllegalCardinality_Property);
  }
  
  public IErrorCode getErrorCode() {
    return UMLPCoreStandardErrorCodes.IllegalCardinality;
  }
  
  @Override
  public void check(ASTCardinality cardinality) {
    // A cardinality with no upper limit skips the comparison, so lower bound 3 with no upper limit
    // passes. Bounds 2 and 2 pass because only a strictly greater lower bound counts, while 3 and
    // 1 give one report at the node's start.
    if (!cardinality.isNoUpperLimit()
        && cardinality.getLowerBound() > cardinality.getUpperBound()) {
      addReport(
          "0xU0240 The left bound cannot be greater than the right bound.",
          cardinality.get_SourcePositionStart());
    }
  }
}
