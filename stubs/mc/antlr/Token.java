/* Stand-in for the language workbench runtime: a token with its type, text and start position. */
package mc.antlr;

public class Token {
  
  protected int type;
  
  protected String text;
  
  protected int line;
  
  protected int column;
  
  public Token(int type, String text, int line, int column) {
    this.type = type;
    this.text = text;
    this.line = line;
    this.column = column;
  }
  
  public int getType() {
    return type;
  }
  
  public String getText() {
    return text;
  }
  
  public int getLine() {
    return line;
  }
  
  public int getColumn() {
    return column;
  }
}
