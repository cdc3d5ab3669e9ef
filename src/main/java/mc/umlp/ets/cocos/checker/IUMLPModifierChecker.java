/*
 * Contract for modifier checks; UMLPCoreCoCoChecker gathers implementers into its modifier list.
 */
package mc.umlp.ets.cocos.checker;

import mc.umlp.common._ast.ASTModifier;

public interface IUMLPModifierChecker {

	public void check(ASTModifier modifier);

}
