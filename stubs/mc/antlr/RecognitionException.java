/* Stand-in for the language workbench runtime: the input does not fit the grammar. */
package mc.antlr;

public class RecognitionException extends Exception {
  
  private static final long serialVersionUID = 1L;
  
  public RecognitionException(String filename, int line, int column, String message) {
    super(filename + ":" + line + ":" + column + ": " + message);
  }
}
