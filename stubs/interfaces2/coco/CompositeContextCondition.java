/* Stand-in for the language workbench runtime: a group of context conditions. */
package interfaces2.coco;

import java.util.ArrayList;
import java.util.List;

public class CompositeContextCondition extends AbstractContextCondition {
  
  protected List<AbstractContextCondition> children = new ArrayList<AbstractContextCondition>();
  
  public CompositeContextCondition(String property) {
    super(property);
  }
  
  public void addChild(AbstractContextCondition child) {
    children.add(child);
  }
  
  public List<AbstractContextCondition> getChildren() {
    return children;
  }
}
