/* Stand-in for the language workbench runtime: any literal that may stand where a signed literal is allowed. */
package mc.literals._ast;

import mc.ast.ASTNode;

public interface ASTSignedLiteral extends ASTNode {
}
