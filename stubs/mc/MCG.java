/* Stand-in for the language workbench runtime: records the warnings that the code gives. */
package mc;

import java.util.ArrayList;
import java.util.List;

public class MCG {
  
  protected static List<String> warnings = new ArrayList<String>();
  
  public static void addWarning(String warning) {
    warnings.add(warning);
  }
  
  public static List<String> getWarnings() {
    return warnings;
  }
}
