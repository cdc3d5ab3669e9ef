/*
 * Runs the UMLP core check visitor with a chosen set of context conditions over parsed
 * cardinalities and factory-built modifiers and stereotypes. The reports are turned into "code
 * message-number position" strings. The tests check the bounds, the abstract conflicts, the single
 * visibility rule, unique stereotype value names, and that only enabled conditions report.
 */
package mc.umlp.ets.check;

import static org.junit.Assert.assertEquals;

import interfaces2.coco.AbstractContextCondition;
import interfaces2.coco.CompositeContextCondition;
import interfaces2.coco.ContextCondition;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import mc.ast.ASTNode;
import mc.ast.AbstractVisitor;
import mc.grammar.MCConcreteParser;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereoValueList;
import mc.umlp.common._ast.ASTStereotype;
import mc.umlp.common._ast.CommonNodeFactory;
import mc.umlp.common._parser.CommonCardinalityMCConcreteParser;
import mc.umlp.ets.cocos.BoundsOfCardinalityChecker;

public class UMLPCoreConditionsTest {
  
  /**
   * Calls createConditions on each use and unwraps the composite's children, casting each to
   * ContextCondition for the visitor.
   */
  private static Collection<ContextCondition> defaultConditions() {
    List<ContextCondition> conditions = new ArrayList<ContextCondition>();
    for (AbstractContextCondition condition : ((CompositeContextCondition) UMLPCoreDefaultContextConditionCreator
        .createConditions()).getChildren()) {
      conditions.add((ContextCondition) condition);
    }
    return conditions;
  }
  
  /** Each report as its error code, the number of its message and its position. */
  private static List<String> check(ASTNode node, Collection<ContextCondition> conditions) {
    // Reports are gathered only after the traversal, in collection order and then report order, so
    // the expected lists follow the order of the conditions, not of the violations. substring(0,
    // 7) takes the message number such as "0xU0240". Nodes built by the factory have no position
    // and print "null".
    UMLPCoreCheckVisitor visitor = new UMLPCoreCheckVisitor();
    visitor.setEnabledConditions(conditions);
    AbstractVisitor.run(visitor, node);
    List<String> reports = new ArrayList<String>();
    for (ContextCondition condition : conditions) {
      for (ContextCondition.Report report : condition.getReports()) {
        reports.add(report.getErrorCode() + " " + report.getMessage().substring(0, 7) + " "
            + report.getPosition());
      }
    }
    return reports;
  }
  
  private static List<String> check(ASTNode node) {
    return check(node, defaultConditions());
  }
  
  private static ASTNode cardinality(String text) throws Exception {
    CommonCardinalityMCConcreteParser parser = CommonCardinalityMCConcreteParser.createSimpleParser(
        new StringReader(text));
    parser.setParserTarget(MCConcreteParser.Parser.EOF);
    return parser.parse();
  }
  
  private static ASTStereotype stereotype(String... names) {
    ASTStereoValueList values = CommonNodeFactory.createASTStereoValueList();
    for (String name : names) {
      // Values are "0", "1" and so on by index, so repeated entries differ only in name;
      // uniqueness is checked on the names.
      values.add(CommonNodeFactory.createASTStereoValue(name, "\"" + values.size() + "\""));
    }
    return CommonNodeFactory.createASTStereotype(values);
  }
  
  private static ASTModifier modifier(String flags) {
    // Each name fills its own flag and the second flag is always false. Matching uses contains,
    // which works because none of these names is part of another.
    return CommonNodeFactory.createASTModifier(flags.contains("abstract"), false,
        flags.contains("final"), flags.contains("local"), flags.contains("private"),
        flags.contains("protected"), flags.contains("public"), flags.contains("readonly"),
        flags.contains("static"));
  }
  
  @Test
  public void defaultConditionsReportEachViolationWithCodeMessageAndPosition() throws Exception {
    // "[3..1]" has a lower bound above its upper bound, reported at the bracket on 1:1. The
    // modifier breaks four rules, one report each.
    assertEquals(Arrays.asList("IllegalCardinality 0xU0240 1:1"), check(cardinality("[3..1]")));
    ASTModifier modifier = modifier("abstract final public private");
    modifier.setStereotype(stereotype("a", "a"));
    assertEquals(Arrays.asList("IllegalModifier 0xU0241 null", "IllegalModifier 0xU0242 null",
        "DoubleStereotypeValues 0xU0244 null", "AmbiguousVisibility 0xU0245 null"), check(modifier));
  }
  
  @Test
  public void cardinalityBounds() throws Exception {
    // Equal bounds, an open upper bound, "[*]" and a single "[0]" are all accepted.
    for (String fine : new String[] { "[1..3]", "[3..3]", "[3..*]", "[*]", "[0]" }) {
      assertEquals(fine, 0, check(cardinality(fine)).size());
    }
    assertEquals(Arrays.asList("IllegalCardinality 0xU0240 2:3"), check(cardinality("\n  [1..0]")));
  }
  
  @Test
  public void abstractModifierConflicts() {
    // Abstract with final and abstract with static give separate messages, 0xU0241 and 0xU0243.
    // Final, private and static together, or abstract with protected, give none.
    assertEquals(Arrays.asList("IllegalModifier 0xU0241 null", "IllegalModifier 0xU0243 null"),
        check(modifier("abstract final static")));
    assertEquals(0, check(modifier("final private static")).size());
    assertEquals(0, check(modifier("abstract protected")).size());
  }
  
  @Test
  public void oneVisibilityOnly() {
    // Local and readonly count as visibilities here: each is fine alone, but any two visibilities
    // together give 0xU0245.
    for (String fine : new String[] { "", "public", "private", "protected", "local", "readonly" }) {
      assertEquals(fine, 0, check(modifier(fine)).size());
    }
    for (String ambiguous : new String[] { "public protected", "private local", "public readonly" }) {
      assertEquals(ambiguous, Arrays.asList("AmbiguousVisibility 0xU0245 null"), check(modifier(ambiguous)));
    }
  }
  
  @Test
  public void stereotypeValueNamesAreUnique() {
    assertEquals(0, check(stereotype("a", "b", "c")).size());
    assertEquals(0, check(stereotype()).size());
    // A stereotype is reported once, however many names repeat in it.
    assertEquals(Arrays.asList("DoubleStereotypeValues 0xU0244 null"), check(stereotype("a", "b", "a", "b")));
  }
  
  @Test
  public void onlyEnabledConditionsRun() throws Exception {
    // With only the bounds checker enabled, modifier violations go unreported, and an empty
    // collection reports nothing even for a bad cardinality.
    Collection<ContextCondition> bounds = Arrays.asList(new BoundsOfCardinalityChecker());
    assertEquals(0, check(modifier("abstract final public private"), bounds).size());
    assertEquals(1, check(cardinality("[3..1]"), bounds).size());
    assertEquals(0, check(cardinality("[3..1]"), new ArrayList<ContextCondition>()).size());
  }
}
