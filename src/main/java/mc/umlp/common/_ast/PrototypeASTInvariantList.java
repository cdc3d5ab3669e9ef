package mc.umlp.common._ast;

/**
 * List node of invariants.
 */
public class PrototypeASTInvariantList extends mc.ast.ASTCList<ASTInvariant> {
  
  public PrototypeASTInvariantList() {
    super();
  }
  
  public PrototypeASTInvariantList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }
  
  @Override
  public PrototypeASTInvariantList deepClone() {
    return (PrototypeASTInvariantList) super.deepClone();
  }
}
