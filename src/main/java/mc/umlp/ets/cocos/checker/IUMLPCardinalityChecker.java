/*
 * Contract for cardinality checks; UMLPCoreCoCoChecker gathers implementers into its cardinality
 * list.
 */
package mc.umlp.ets.cocos.checker;

import mc.umlp.common._ast.ASTCardinality;

public interface IUMLPCardinalityChecker {
  
  public void check(ASTCardinality cardinality);
}
