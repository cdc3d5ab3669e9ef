/*
 * Stand-in for the language workbench runtime: a single context condition, which records each
 * problem it reports under its error code.
 */
package interfaces2.coco;

import java.util.ArrayList;
import java.util.List;

import mc.IErrorCode;
import mc.ast.SourcePosition;

public abstract class ContextCondition extends AbstractContextCondition {
  
  protected List<Report> reports = new ArrayList<Report>();
  
  public ContextCondition(String property) {
    super(property);
  }
  
  public abstract IErrorCode getErrorCode();
  
  public void addReport(String message, SourcePosition position) {
    reports.add(new Report(getErrorCode(), message, position));
  }
  
  public List<Report> getReports() {
    return reports;
  }
  
  public static class Report {
    
    protected IErrorCode errorCode;
    
    protected String message;
    
    protected SourcePosition position;
    
    public Report(IErrorCode errorCode, String message, SourcePosition position) {
      this.errorCode = errorCode;
      this.message = message;
      this.position = position;
    }
    
    public IErrorCode getErrorCode() {
      return errorCode;
    }
    
    public String getMessage() {
      return message;
    }
    
    public SourcePosition getPosition() {
      return position;
    }
  }
}
