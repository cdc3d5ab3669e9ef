/* Stand-in for the language workbench runtime: collects printed text. */
package mc.helper;

public class IndentPrinter {
  
  protected StringBuilder content = new StringBuilder();
  
  public void print(String text) {
    content.append(text);
  }
  
  public String getContent() {
    return content.toString();
  }
}
