package mc.umlp.common._ast;

/**
 * GlobalNamingSymboltableBuilder extended for Common.
 */
public class CommonGlobalNamingVisitor extends mc.grammar.globalnaming.GlobalNamingSymboltableBuilder
{

}
