/* Stand-in for the language workbench runtime: a visitor that runs the enabled context conditions. */
package interfaces2.workflows;

import java.util.ArrayList;
import java.util.Collection;

import interfaces2.coco.ContextCondition;
import mc.ast.AbstractVisitor;

public abstract class CheckWorkflowClient extends AbstractVisitor {
  
  protected Collection<ContextCondition> enabledConditions = new ArrayList<ContextCondition>();
  
  public void setEnabledConditions(Collection<ContextCondition> enabledConditions) {
    this.enabledConditions = enabledConditions;
  }
  
  public Collection<ContextCondition> getEnabledConditions() {
    return enabledConditions;
  }
}
