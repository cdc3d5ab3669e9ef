/*
 * Reports identifiers from two node kinds to the inherited client. Stereo values pass their name
 * under the attribute "name", and invariants pass their kind under "kind". Stereotypes,
 * cardinalities, completeness and modifiers contribute nothing.
 */
package mc.umlp.common._tool;

import mc.ident.IdentVisitor;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTCompleteness;
import mc.umlp.common._ast.ASTInvariant;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereoValue;
import mc.umlp.common._ast.ASTStereotype;

public class CommonIdentVisitor extends IdentVisitor {
  public void visit(ASTStereotype s) {
    // NOP
  }
  
  public void visit(ASTStereoValue s) {
    // The client and root fields are inherited from IdentVisitor.
    client.visited(s.getName(), s, root, "name");
  }
  
  public void visit(ASTCardinality s) {
    // NOP
  }
  
  public void visit(ASTCompleteness c) {
    // NOP
  }
  
  public void visit(ASTModifier m) {
    // NOP
  }
  
  public void visit(ASTInvariant i) {
    client.visited(i.getKind(), i, root, "kind");
  }
}
