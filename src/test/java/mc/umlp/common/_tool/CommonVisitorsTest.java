/*
 * Tests the common visitors. The base visitor's generic visit routes a node to the overload for
 * its type and ignores nodes with no override. The ident visitor walks an invariant list and
 * reports invariant kinds and stereotype value names to a client callback, together with the root
 * it was given.
 */
package mc.umlp.common._tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import mc.ast.ASTNode;
import mc.ast.ASTRoot;
import mc.ast.AbstractVisitor;
import mc.ast.PrettyPrinter;
import mc.literals._ast.ASTIntLiteral;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTInvariant;
import mc.umlp.common._ast.ASTInvariantList;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereoValue;
import mc.umlp.common._ast.ASTStereoValueList;
import mc.umlp.common._ast.CommonNodeFactory;
import mc.umlp.common._ast.PrototypeASTInvariant;

public class CommonVisitorsTest {
  
  @Test
  public void baseVisitorDispatchesOnTheNodesType() {
    List<String> log = new ArrayList<String>();
    // Only the cardinality and invariant overloads log. A factory ASTInvariant still reaches
    // visit(PrototypeASTInvariant), while the modifier and the int literal are passed over
    // silently.
    CommonBaseVisitor visitor = new CommonBaseVisitor() {
      @Override
      public void visit(ASTCardinality n) {
        log.add("cardinality " + n.getLowerBound());
      }
      
      @Override
      public void visit(PrototypeASTInvariant n) {
        log.add("invariant " + n.getKind());
      }
    };
    ASTInvariant invariant = CommonNodeFactory.createASTInvariant();
    invariant.setKind("inv");
    // Arguments follow the pattern used across these tests: lower bound, many, no upper limit,
    // upper bound. Here that gives "cardinality 4".
    ASTNode[] nodes = { CommonNodeFactory.createASTCardinality(4, false, false, 4), invariant,
        CommonNodeFactory.createASTModifier(), new ASTIntLiteral("1") };
    for (ASTNode node : nodes) {
      visitor.visit(node);
    }
    assertEquals("[cardinality 4, invariant inv]", log.toString());
  }
  
  @Test
  public void identVisitorHandsStereoValueNamesAndInvariantKindsToItsClient() {
    ASTStereoValueList values = CommonNodeFactory.createASTStereoValueList();
    values.add(CommonNodeFactory.createASTStereoValue("a", "\"x\""));
    // A null value still yields a reported name, so "b" shows up in the result.
    values.add(CommonNodeFactory.createASTStereoValue("b", null));
    // Only the seventh flag is set; the conditions test fills that position from "public".
    ASTModifier modifier = CommonNodeFactory.createASTModifier(false, false, false, false, false,
        false, true, false, false, CommonNodeFactory.createASTStereotype(values));
    ASTInvariantList invariants = CommonNodeFactory.createASTInvariantList();
    ASTInvariant invariant = CommonNodeFactory.createASTInvariant();
    invariant.setKind("inv");
    invariant.setContent(modifier);
    invariants.add(invariant);
    
    ASTRoot root = new ASTRoot(new PrettyPrinter());
    List<String> idents = new ArrayList<String>();
    CommonIdentVisitor visitor = new CommonIdentVisitor();
    visitor.setRoot(root);
    // The client receives the name, the node, the root set above and the attribute name. It
    // asserts that the root is passed through unchanged.
    visitor.setClient((name, node, r, attribute) -> {
      assertSame(root, r);
      idents.add(attribute + " " + name + " " + (node instanceof ASTStereoValue ? "value" : "invariant"));
    });
    // Traversal starts at the list and reaches the stereotype values through the invariant's
    // content. The kind is reported first, then the value names in list order.
    AbstractVisitor.run(visitor, invariants);
    assertEquals("[kind inv invariant, name a value, name b value]", idents.toString());
  }
}
