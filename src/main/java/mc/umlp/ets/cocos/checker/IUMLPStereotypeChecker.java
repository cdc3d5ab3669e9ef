/*
 * Contract for stereotype checks; UMLPCoreCoCoChecker gathers implementers into its stereotype
 * list.
 */
package mc.umlp.ets.cocos.checker;

import mc.umlp.common._ast.ASTStereotype;

public interface IUMLPStereotypeChecker {
  
  public void check(ASTStereotype stereotype);
}
