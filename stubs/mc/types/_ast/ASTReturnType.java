/* Stand-in for the language workbench runtime: what a method may return, a type or void. */
package mc.types._ast;

import mc.ast.ASTCNode;

public abstract class ASTReturnType extends ASTCNode {
}
