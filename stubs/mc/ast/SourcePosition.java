/* Stand-in for the language workbench runtime: a line and column in the source. */
package mc.ast;

public class SourcePosition {
  
  protected int line;
  
  protected int column;
  
  public SourcePosition(int line, int column) {
    this.line = line;
    this.column = column;
  }
  
  public int getLine() {
    return line;
  }
  
  public int getColumn() {
    return column;
  }
  
  @Override
  public String toString() {
    return line + ":" + column;
  }
}
