/* Stand-in for the language workbench runtime: the return type void. */
package mc.types._ast;

public class ASTVoidType extends ASTReturnType {
}
