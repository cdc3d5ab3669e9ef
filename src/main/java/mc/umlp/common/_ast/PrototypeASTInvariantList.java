package mc.umlp.common._ast;

/**
 * List node of invariants; ASTInvariantList is the one to use.
 */
public abstract class PrototypeASTInvariantList extends mc.ast.ASTCList<ASTInvariant> {
  
  protected PrototypeASTInvariantList() {
    super();
  }
  
  protected PrototypeASTInvariantList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public PrototypeASTInvariantList deepClone() {
    return (PrototypeASTInvariantList) super.deepClone();
  }
}
