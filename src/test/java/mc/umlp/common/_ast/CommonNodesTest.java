/*
 * Tests the Common node layer from the outside: installing a factory subclass, deep cloning and
 * the kinds of equality, removing and deleting children together with their association links,
 * traversal order, stereotype value lookup, list ordering and a few language constants. Most tests
 * start from the small tree built by modifier(): a modifier holding a stereotype with two values,
 * one with a quoted source and one bare. The factory test swaps a global factory and puts the old
 * one back in finally.
 */
package mc.umlp.common._ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import mc.ast.ASTNode;
import mc.ast.ASTRoot;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.ast.PrettyPrinter;
import mc.umlp.common._parser.CommonCompletenessMCConcreteParser;

public class CommonNodesTest {
  
  /**
   * Exists only so the test can tell by instanceof that a node came from OwnFactory.
   */
  static class OwnCompleteness extends ASTCompleteness {
    OwnCompleteness(boolean complete, boolean incomplete, boolean left, boolean right) {
      super(complete, incomplete, left, right);
    }
  }
  
  static class OwnFactory extends CommonNodeFactory {
    /**
     * Only the completeness hook is overridden, so cardinalities still come out as plain
     * ASTCardinality, as the test checks.
     */
    @Override
    protected ASTCompleteness doCreateASTCompleteness(boolean complete, boolean incomplete,
        boolean left, boolean right) {
      return new OwnCompleteness(complete, incomplete, left, right);
    }
  }
  
  /** public, with the stereotype <<a="x", b>>. */
  private static ASTModifier modifier() {
    ASTStereoValueList values = CommonNodeFactory.createASTStereoValueList();
    values.add(CommonNodeFactory.createASTStereoValue("a", "\"x\""));
    values.add(CommonNodeFactory.createASTStereoValue("b", null));
    return CommonNodeFactory.createASTModifier(false, false, false, false, false, false, true,
        false, false, CommonNodeFactory.createASTStereotype(values));
  }
  
  @Test
  public void anInstalledFactorySubclassMakesTheNodes() throws Exception {
    // The factory is global state held by the initializer. Saving it and restoring it in finally
    // keeps other tests unaffected even when an assertion fails.
    CommonNodeFactory original = CommonNodeFactory.getInitializer().getFactory();
    try {
      CommonNodeFactory.getInitializer().setFactory(new OwnFactory());
      // Parsing creates its node through the installed factory, so the parsed (c) is an
      // OwnCompleteness.
      ASTCompleteness parsed = CommonCompletenessMCConcreteParser.createSimpleParser(
          new StringReader("(c)")).parse();
      assertTrue(parsed instanceof OwnCompleteness);
      assertTrue(parsed.isComplete());
      assertTrue(CommonNodeFactory.createASTCardinality().getClass() == ASTCardinality.class);
    }
    finally {
      CommonNodeFactory.getInitializer().setFactory(original);
    }
    // Once the factory is restored, static create calls give ordinary nodes again.
    assertFalse(CommonNodeFactory.createASTCompleteness(true, false, false, false) instanceof OwnCompleteness);
  }
  
  @Test
  public void deepCloneCopiesTheTreeAndDeepEqualsComparesIt() {
    ASTModifier modifier = modifier();
    modifier.get_PreComments().add(new Comment("// m"));
    ASTModifier copy = modifier.deepClone();
    // The clone's children are new objects whose parents point into the copy. A value's parent is
    // the copied list, not the stereotype.
    assertNotSame(modifier.getStereotype(), copy.getStereotype());
    assertSame(copy, copy.getStereotype().get_Parent());
    assertSame(copy.getStereotype().getValues(), copy.getStereotype().getValues().get(0).get_Parent());
    assertTrue(copy.deepEquals(modifier) && copy.deepEqualsWithComments(modifier));
    
    copy.getStereotype().getValues().get(1).get_PostComments().add(new Comment("// b"));
    // A comment on a child changes only the deep comparison with comments. equalsWithComments
    // still holds, since it looks at this node's own comments, and it fails once the copy's
    // pre-comment is cleared.
    assertTrue(copy.deepEquals(modifier) && copy.equalsWithComments(modifier));
    assertFalse(copy.deepEqualsWithComments(modifier));
    copy.get_PreComments().clear();
    assertFalse(copy.equalsWithComments(modifier));
    
    copy.getStereotype().getValues().get(0).setValue("y");
    assertFalse(copy.deepEquals(modifier));
    // Changing a value breaks deepEquals but not equalAttributes, which compares only the
    // modifier's own fields; setting the private flag does break it.
    assertTrue(copy.equalAttributes(modifier));
    copy.setPrivate(true);
    assertFalse(copy.equalAttributes(modifier));
    
    ASTInvariant invariant = CommonNodeFactory.createASTInvariant();
    invariant.setKind("inv");
    invariant.setContent(CommonNodeFactory.createASTCardinality(1, false, false, 2));
    ASTInvariant invariantCopy = invariant.deepClone();
    // The content is a child too: the clone's content has the clone as parent, and raising its
    // upper bound from 2 to 3 makes the trees differ.
    assertSame(invariantCopy, invariantCopy.getContent().get_Parent());
    assertTrue(invariantCopy.deepEquals(invariant));
    ((ASTCardinality) invariantCopy.getContent()).setUpperBound(3);
    assertFalse(invariantCopy.deepEquals(invariant));
  }
  
  @Test
  public void childrenAreListedRemovedAndDeleted() {
    ASTModifier modifier = modifier();
    ASTStereotype stereotype = modifier.getStereotype();
    ASTStereoValue a = stereotype.getValues().get(0);
    // The modifier's only child is its stereotype, while the value list has two children.
    assertEquals(Arrays.asList(stereotype), new ArrayList<ASTNode>(modifier.get_Children()));
    assertEquals(2, stereotype.getValues().get_Children().size());
    
    modifier.set_root(new ASTRoot(new PrettyPrinter()));
    // A root set on the modifier is seen from the deepest value.
    assertSame(modifier.get_root(), a.get_root());
    MCAssociation association = new MCAssociation();
    association.addLink(a, modifier);
    association.addLink(modifier, stereotype);
    modifier.get_root().getAssociations().add(association);
    // Two links exist, one touching a. Deleting a removes it from its list, clears its parent and
    // drops that link, leaving one; deleting the stereotype then clears the modifier's field and
    // drops the last link.
    a.delete();
    assertEquals(1, stereotype.getValues().size());
    assertNull(a.get_Parent());
    assertEquals(1, association.getLinks().size());
    
    stereotype.delete();
    assertNull(modifier.getStereotype());
    assertNull(stereotype.get_Parent());
    assertTrue(association.getLinks().isEmpty());
    
    ASTInvariant invariant = CommonNodeFactory.createASTInvariant();
    ASTCardinality content = CommonNodeFactory.createASTCardinality();
    invariant.setContent(content);
    // Removing a single-valued child sets the content field to null and leaves no children.
    invariant.remove_Child(content);
    assertNull(invariant.getContent());
    assertTrue(invariant.get_Children().isEmpty());
  }
  
  @Test
  public void traverseVisitsEachNodeBetweenItsParentsVisitAndEndVisit() {
    List<String> log = new ArrayList<String>();
    modifier().traverse(new IVisitor() {
      public void visit(ASTNode node) {
        log.add(node.getClass().getSimpleName());
      }
      
      public void endVisit(ASTNode node) {
        log.add("/" + node.getClass().getSimpleName());
      }
    });
    // The log shows visit before a node's children and endVisit after them, with the value list as
    // a node of its own between the stereotype and its values.
    assertEquals("[ASTModifier, ASTStereotype, ASTStereoValueList, ASTStereoValue, /ASTStereoValue, "
        + "ASTStereoValue, /ASTStereoValue, /ASTStereoValueList, /ASTStereotype, /ASTModifier]",
        log.toString());
  }
  
  @Test
  public void stereotypesFindTheirValues() {
    ASTStereotype stereotype = modifier().getStereotype();
    assertTrue(stereotype.containsStereoValue("a"));
    assertTrue(stereotype.containsStereoValue("b"));
    assertFalse(stereotype.containsStereoValue("c"));
    // With a value given, the decoded value x is compared, not the quoted source.
    assertTrue(stereotype.containsStereoValue("a", "x"));
    assertFalse(stereotype.containsStereoValue("a", "\"x\""));
    assertFalse(stereotype.containsStereoValue("b", "x"));
    // A bare value reads as an empty string.
    assertEquals("", stereotype.getStereoValue("b").getValue());
    ASTStereoValue a = stereotype.getStereoValue("a");
    assertEquals("x", a.getValue());
    a.setValue("y z");
    // setValue stores the source quoted, and the last factory call shows escapes in the source
    // being decoded, with \t becoming a tab.
    assertEquals("\"y z\"", a.getSource());
    assertTrue(stereotype.containsStereoValue("a", "y z"));
    assertEquals("a\tb", CommonNodeFactory.createASTStereoValue("c", "\"a\\tb\"").getValue());
    assertNull(stereotype.getStereoValue("c"));
  }
  
  @Test
  public void strictlyOrderedListsCompareInOrderOthersInAnyOrder() {
    ASTCardinalityList[] lists = { CommonNodeFactory.createASTCardinalityList(),
        CommonNodeFactory.createASTCardinalityList(false), CommonNodeFactory.createASTCardinalityList(false) };
    // lists[0] holds 1,2; lists[1] holds 2,1 and lists[2] holds 1,1, the last two unordered. The
    // result depends on the receiver: lists[1] matches lists[0] in any order, lists[0] does not
    // match lists[1] in order, and 2,1 never matches 1,1.
    int[][] bounds = { { 1, 2 }, { 2, 1 }, { 1, 1 } };
    for (int i = 0; i < lists.length; i++) {
      for (int bound : bounds[i]) {
        lists[i].add(CommonNodeFactory.createASTCardinality(bound, false, false, bound));
      }
    }
    assertSame(lists[0], lists[0].get(1).get_Parent());
    assertFalse(lists[0].deepEquals(lists[1]));
    assertTrue(lists[1].deepEquals(lists[0]));
    assertFalse(lists[1].deepEquals(lists[2]));
    ASTCardinalityList copy = lists[1].deepClone();
    assertTrue(copy.deepEqualsWithComments(lists[1]));
    copy.get(0).get_PreComments().add(new Comment("// c"));
    assertFalse(copy.deepEqualsWithComments(lists[1]));
    
    ASTInvariantList invariants = CommonNodeFactory.createASTInvariantList(false);
    invariants.add(CommonNodeFactory.createASTInvariant());
    // deepClone keeps the concrete subclass, so the clone is still an ASTInvariantList.
    assertTrue(invariants.deepClone() instanceof ASTInvariantList);
  }
  
  @Test
  public void languageFacts() {
    assertEquals(new HashSet<String>(Arrays.asList("mc.umlp.common.Common", "mc.types.Types",
        "mc.literals.Literals")), ASTConstantsCommon.getAllLanguages());
    assertTrue(CommonAssociationCreator.create().isEmpty());
    // Each call returns a new, empty collection.
    assertNotSame(CommonAssociationCreator.create(), CommonAssociationCreator.create());
    assertEquals("mc.umlp.common.Common", CommonNodeFactory.createASTModifier().getLanguageComponent());
  }
}
