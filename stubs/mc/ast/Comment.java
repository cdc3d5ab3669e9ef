/* Stand-in for the language workbench runtime: a source comment attached to a node. */
package mc.ast;

public class Comment {
  
  protected String text;
  
  public Comment(String text) {
    this.text = text;
  }
  
  @Override
  public boolean equals(Object o) {
    return o instanceof Comment && java.util.Objects.equals(text, ((Comment) o).text);
  }
  
  @Override
  public int hashCode() {
    return java.util.Objects.hashCode(text);
  }
}
