/* Stand-in for the language workbench runtime: the input cannot be split into tokens. */
package mc.antlr;

public class TokenStreamException extends Exception {
  
  private static final long serialVersionUID = 1L;
  
  public TokenStreamException(String filename, int line, int column, String message) {
    super(filename + ":" + line + ":" + column + ": " + message);
  }
}
