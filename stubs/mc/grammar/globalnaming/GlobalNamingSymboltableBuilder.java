/* Stand-in for the language workbench runtime: the symbol table builder that languages extend (plain stand-in, empty). */
package mc.grammar.globalnaming;

public class GlobalNamingSymboltableBuilder {
}
