package mc.umlp.common._ast;

import java.util.Collection;
import java.util.HashSet;

import mc.types._ast.ASTConstantsTypes;

/**
 * ASTConstantsCommon contains constants declared in the grammar.
 * Such constants are used as values for attributes.
 *
 */
public class ASTConstantsCommon  { 
	
	/**
	 * The language defining the constants
	 */
	
	public static final String LANGUAGE = "mc.umlp.common.Common";
	
	// Constants from grammar
	public static final int DEFAULT = 0;
	/**
	 * Every constant has a distinct value, counting up from DEFAULT at 0.
	 */
	public static final int STAR = 1;
	public static final int STATIC = 2;
	public static final int READONLY = 3;
	public static final int DERIVED = 4;
	public static final int LOCAL = 5;
	public static final int ABSTRACT = 6;
	public static final int FINAL = 7;
	public static final int PROTECTED = 8;
	public static final int PRIVATE = 9;
	public static final int PUBLIC = 10;
	public static final int LEFTCOMPLETE = 11;
	public static final int RIGHTCOMPLETE = 12;
	public static final int COMPLETE = 13;
	public static final int INCOMPLETE = 14;

	/**
	 * Determines super grammars for language.
	 */
	public static String[] superGrammars = { "mc.types.Types" };	
	/**
	 * Gets all languages that contain this nonterminal. The returned
	 * list is determined on base of the language hierarchy.
	 * 
	 * @return List with language qualified class names
	 */
	public static Collection<String> getAllLanguages() {
		
		// A HashSet keeps a language only once when the Types hierarchy already lists it.
		// Iteration order is not preserved.
		Collection<String> allLanguages = new HashSet<String>();
		for (String language : ASTConstantsTypes.getAllLanguages()) {
			allLanguages.add(language);
		}
		// This language is added last, on top of all super-grammar languages.
		allLanguages.add(LANGUAGE);
		
		return allLanguages;
	}

}
