/* Stand-in for the language workbench runtime: a context condition, named by the property it checks. */
package interfaces2.coco;

public abstract class AbstractContextCondition {
  
  protected String property;
  
  public AbstractContextCondition(String property) {
    this.property = property;
  }
}
