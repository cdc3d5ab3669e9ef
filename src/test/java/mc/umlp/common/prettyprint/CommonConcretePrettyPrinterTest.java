/*
 * Checks how the common concrete pretty printer renders cardinalities, completeness lists,
 * stereotypes, modifiers and invariants. The text is produced through NameHelper with a
 * PrettyPrinter that has the common printer registered. The last test covers nodes printing
 * themselves through their root, the warning given when the root is missing, and cached text that
 * changes only after clear().
 */
package mc.umlp.common.prettyprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

import mc.MCG;
import mc.ast.ASTNode;
import mc.ast.ASTRoot;
import mc.ast.PrettyPrinter;
import mc.grammar.MCConcreteParser;
import mc.helper.NameHelper;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTCompletenessList;
import mc.umlp.common._ast.ASTInvariant;
import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.ASTStereoValueList;
import mc.umlp.common._ast.ASTStereotypeList;
import mc.umlp.common._ast.CommonNodeFactory;
import mc.umlp.common._parser.CommonCardinalityMCConcreteParser;
import mc.umlp.common._parser.CommonCompletenessMCConcreteParser;

public class CommonConcretePrettyPrinterTest {
  
  /**
   * Builds a fresh printer on every call, so no state is carried from one print to the next.
   */
  private static PrettyPrinter prettyPrinter() {
    PrettyPrinter prettyPrinter = new PrettyPrinter();
    prettyPrinter.addConcretePrettyPrinter(new CommonConcretePrettyPrinter());
    return prettyPrinter;
  }
  
  private static String print(ASTNode node) {
    return NameHelper.astNodeToString(node, prettyPrinter());
  }
  
  private static ASTNode parse(MCConcreteParser parser) throws Exception {
    parser.setParserTarget(MCConcreteParser.Parser.EOF);
    return parser.parse();
  }
  
  /**
   * "a" carries a quoted value and "b" has none, so they print as a="x" and b.
   */
  private static ASTStereoValueList values() {
    ASTStereoValueList values = CommonNodeFactory.createASTStereoValueList();
    values.add(CommonNodeFactory.createASTStereoValue("a", "\"x\""));
    values.add(CommonNodeFactory.createASTStereoValue("b", null));
    return values;
  }
  
  @Test
  public void parsedCardinalitiesAndCompletenessPrintBackAsWritten() throws Exception {
    // Each parsed cardinality must print back exactly as its input text.
    for (String cardinality : new String[] { "[*]", "[2..*]", "[1]", "[0..5]" }) {
      assertEquals(cardinality, print(parse(CommonCardinalityMCConcreteParser.createSimpleParser(
          new StringReader(cardinality)))));
    }
    // Each parsed marker follows a completeness with no flag set, which prints nothing.
    ASTCompletenessList list = CommonNodeFactory.createASTCompletenessList();
    for (String completeness : new String[] { "(c)", "(...)", "(c,...)", "(...,c)" }) {
      list.add(CommonNodeFactory.createASTCompleteness());
      list.add((mc.umlp.common._ast.ASTCompleteness) parse(
          CommonCompletenessMCConcreteParser.createSimpleParser(new StringReader(completeness))));
    }
    // List items are joined with single spaces, so each empty entry leaves a leading space or a
    // doubled one: "" + " " + "(c)" + " " + "" + " " + "(...)" starts the expected text.
    assertEquals(" (c)  (...)  (c,...)  (...,c)", print(list));
  }
  
  @Test
  public void stereotypesModifiersAndInvariants() {
    ASTStereotypeList stereotypes = CommonNodeFactory.createASTStereotypeList();
    stereotypes.add(CommonNodeFactory.createASTStereotype(values()));
    stereotypes.add(CommonNodeFactory.createASTStereotype());
    // Stereotypes are separated by a space and values by ", ", and a stereotype with no values
    // still prints its brackets.
    assertEquals("<<a=\"x\", b>> <<>>", print(stereotypes));
    
    ASTModifier modifier = CommonNodeFactory.createASTModifier(true, true, true, true, true, true,
        true, true, true, CommonNodeFactory.createASTStereotype(values()));
    // The stereotype comes before the keywords, which print in this fixed order whatever the order
    // of the factory's flags.
    assertEquals("<<a=\"x\", b>> public private protected final abstract local derived readonly static",
        print(modifier));
    // The nine-flag overload has no stereotype, and only the last flag is set.
    assertEquals("static", print(CommonNodeFactory.createASTModifier(false, false, false, false,
        false, false, false, false, true)));
    
    ASTInvariant invariant = CommonNodeFactory.createASTInvariant();
    invariant.setKind("inv");
    // With no content the brackets after the kind stay empty; once content is set, its own printed
    // form goes inside them.
    assertEquals("inv: []", print(invariant));
    invariant.setContent(CommonNodeFactory.createASTCardinality(1, false, true, -1));
    assertEquals("inv: [[1..*]]", print(invariant));
  }
  
  @Test
  public void nodesPrintThemselvesThroughTheirRoot() {
    ASTCardinality cardinality = CommonNodeFactory.createASTCardinality(0, false, false, 5);
    // Counting the warnings first keeps the check independent of warnings logged by earlier tests.
    int warnings = MCG.getWarnings().size();
    // Without a root, toString falls back to the class@hash form and adds exactly one warning
    // naming the class.
    assertTrue(cardinality.toString().startsWith(ASTCardinality.class.getName() + "@"));
    assertEquals(warnings + 1, MCG.getWarnings().size());
    assertEquals("Root is null in mc.umlp.common._ast.ASTCardinality. Cannot print "
        + "mc.umlp.common._ast.ASTCardinality.", MCG.getWarnings().get(warnings));
    
    ASTInvariant invariant = CommonNodeFactory.createASTInvariant();
    invariant.setKind("inv");
    invariant.setContent(cardinality);
    // Setting the root on the invariant also lets its content print, because the cardinality now
    // gives "[0..5]".
    invariant.set_root(new ASTRoot(prettyPrinter()));
    assertEquals("[0..5]", cardinality.toString());
    assertEquals("[0..5]", invariant.printContent());
    assertEquals("inv: [[0..5]]", invariant.toString());
    
    // The printed text is cached, so changing the bound leaves toString unchanged until clear()
    // drops the cached text.
    cardinality.setUpperBound(6);
    assertEquals("[0..5]", cardinality.toString());
    cardinality.clear();
    assertEquals("[0..6]", cardinality.toString());
  }
}
