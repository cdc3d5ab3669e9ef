/* Stand-in for the language workbench runtime: facts of the Types language. */
package mc.types._ast;

import java.util.Arrays;
import java.util.Collection;

public class ASTConstantsTypes {
  
  public static final String LANGUAGE = "mc.types.Types";
  
  /**
   * This language and its super language Literals.
   */
  public static Collection<String> getAllLanguages() {
    return Arrays.asList(LANGUAGE, "mc.literals.Literals");
  }
}
