/*
 * Tests the concrete parsers of the common grammar. Each parser class is found by reflection from
 * a rule name and built over either a file path or a Reader. With the EOF target the whole input
 * must match the rule. The tests check the node shapes for cardinalities, completeness, nested
 * type arguments, arrays and literals, and the exact error text with its source name, line and
 * column. The last test has two concrete parsers share one host parser and continue reading where
 * the other stopped.
 */
package mc.umlp.common._parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.ASTNode;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.literals._ast.ASTCharLiteral;
import mc.literals._ast.ASTDoubleLiteral;
import mc.literals._ast.ASTNullLiteral;
import mc.literals._ast.ASTSignedFloatLiteral;
import mc.literals._ast.ASTSignedIntLiteral;
import mc.literals._ast.ASTSignedLongLiteral;
import mc.literals._ast.ASTStringLiteral;
import mc.types._ast.ASTArrayType;
import mc.types._ast.ASTPrimitiveType;
import mc.types._ast.ASTReferenceType;
import mc.types._ast.ASTVoidType;
import mc.types._ast.ASTWildcardType;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTCompleteness;

public class CommonParserTest {
  
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  
  /**
   * Each entry pairs a rule name with a short input that the rule accepts. The first element is
   * appended into the parser class name by create, so "Cardinality" selects
   * CommonCardinalityMCConcreteParser.
   */
  private static final String[][] RULES = { { "Cardinality", "[1..5]" },
      { "Completeness", "(c,...)" }, { "QualifiedName", "a.b.C" }, { "PrimitiveType", "int" },
      { "BooleanType", "boolean" }, { "ReferenceType", "List<String>" },
      { "ComplexType", "List<String>[]" }, { "ComplexArrayType", "String[][]" },
      { "PrimitiveArrayType", "int[]" }, { "ReturnType", "void" }, { "BooleanLiteral", "true" },
      { "CharLiteral", "'a'" }, { "DoubleLiteral", "1.5" }, { "SignedIntLiteral", "-3" },
      { "SignedFloatLiteral", "-1.5f" }, { "SignedDoubleLiteral", "-2e3" },
      { "SignedLiteral", "\"s\"" } };
  
  /**
   * Looks up the static createSimpleParser whose single parameter type is input (String for a
   * path, Reader for a stream) and invokes it with a null receiver. A missing class or method
   * throws a reflection exception, which the tests let propagate as a failure.
   */
  private static MCConcreteParser create(String rule, Class<?> input, Object source) throws Exception {
    return (MCConcreteParser) Class.forName("mc.umlp.common._parser.Common" + rule + "MCConcreteParser")
        .getMethod("createSimpleParser", input).invoke(null, source);
  }
  
  /**
   * Always reads through a Reader, so error messages name the source "Reader". The EOF target
   * makes leftover input an error instead of leaving it unread.
   */
  private static ASTNode parse(String rule, String input) throws Exception {
    MCConcreteParser parser = create(rule, Reader.class, new StringReader(input));
    parser.setParserTarget(MCConcreteParser.Parser.EOF);
    return parser.parse();
  }
  
  /**
   * Returns the exception's simple class name and message, for example "RecognitionException
   * Reader:1:2: unexpected d". If parsing succeeds, fail throws AssertionError, so the trailing
   * return null is only there to satisfy the compiler.
   */
  private static String error(String rule, String input) throws Exception {
    try {
      parse(rule, input);
    }
    catch (RecognitionException | TokenStreamException e) {
      return e.getClass().getSimpleName() + " " + e.getMessage();
    }
    fail("no error for " + input);
    return null;
  }
  
  @Test
  public void everyParserReadsAFileAndAReaderWithBothTargets() throws Exception {
    for (String[] rule : RULES) {
      // Each rule gets a fresh temporary file, and the TemporaryFolder rule deletes it after the
      // test.
      File file = folder.newFile();
      Files.writeString(file.toPath(), rule[1]);
      MCConcreteParser fromFile = create(rule[0], String.class, file.getPath());
      fromFile.setParserTarget(MCConcreteParser.Parser.EOF);
      ASTNode node = fromFile.parse();
      // Source columns count from 1, so a node that starts at the first character reports column
      // 1.
      assertEquals(rule[0], 1, node.get_SourcePositionStart().getColumn());
      // NORMAL reads the rule only and leaves the rest; EOF rejects the rest.
      assertTrue(rule[0], node.deepEquals(create(rule[0], Reader.class, new StringReader(rule[1] + " ]")).parse()));
      // Only the prefix is compared, because the column of the stray bracket depends on how long
      // the rule's sample input is.
      assertTrue(rule[0], error(rule[0], rule[1] + " ]").startsWith("RecognitionException Reader:1:"));
    }
  }
  
  @Test
  public void cardinalityForms() throws Exception {
    // "[*]" sets both flags and stores -1 as the upper bound, which stands for no limit.
    ASTCardinality many = (ASTCardinality) parse("Cardinality", "[*]");
    assertTrue(many.isMany() && many.isNoUpperLimit());
    assertEquals(0, many.getLowerBound());
    assertEquals(-1, many.getUpperBound());
    // A single number gives equal lower and upper bounds but keeps only the lower literal; the
    // upper literal is null.
    ASTCardinality one = (ASTCardinality) parse("Cardinality", "[3]");
    assertEquals(3, one.getLowerBound());
    assertEquals(3, one.getUpperBound());
    assertEquals(3, one.getLowerBoundLit().getValue());
    assertNull(one.getUpperBoundLit());
    ASTCardinality range = (ASTCardinality) parse("Cardinality", "[0..5]");
    assertFalse(range.isMany() || range.isNoUpperLimit());
    assertEquals(5, range.getUpperBoundLit().getValue());
    // Bound literals are linked back to the cardinality node as their parent.
    assertEquals(range, range.getUpperBoundLit().get_Parent());
    // An open range sets no-upper-limit without many, so "[2..*]" and "[*]" differ only in the
    // many flag and the lower bound.
    ASTCardinality open = (ASTCardinality) parse("Cardinality", "[2..*]");
    assertTrue(open.isNoUpperLimit() && !open.isMany());
    assertEquals(2, open.getLowerBound());
    assertEquals(-1, open.getUpperBound());
    assertNull(open.getUpperBoundLit());
  }
  
  @Test
  public void completenessForms() throws Exception {
    String[] inputs = { "(c)", "(c,c)", "(...)", "(...,...)", "(c,...)", "( ... , c )" };
    // Four digits for complete, incomplete, left-complete and right-complete. For example
    // "(c,...)" gives 0010, and "(c,c)" reads the same as "(c)". The last input shows that spaces
    // inside the parentheses are allowed.
    String[] flags = { "1000", "1000", "0100", "0100", "0010", "0001" };
    for (int i = 0; i < inputs.length; i++) {
      ASTCompleteness c = (ASTCompleteness) parse("Completeness", inputs[i]);
      assertEquals(inputs[i], flags[i], (c.isComplete() ? "1" : "0") + (c.isIncomplete() ? "1" : "0")
          + (c.isLeftComplete() ? "1" : "0") + (c.isRightComplete() ? "1" : "0"));
    }
    assertEquals("RecognitionException Reader:1:2: unexpected d", error("Completeness", "(d)"));
  }
  
  @Test
  public void nestedTypeArgumentsSplitClosingBrackets() throws Exception {
    // The ">>" at the end closes two argument lists at once. The wildcard starts at column 38
    // because "java.util.Map<" (14) + "String, " (8) + "java.util.List<" (15) is 37 characters
    // before the '?'.
    ASTReferenceType map = (ASTReferenceType) parse("ReferenceType",
        "java.util.Map<String, java.util.List<? extends Number>>");
    assertEquals("java.util.Map", map.getName().toString());
    assertEquals(2, map.getArguments().size());
    ASTReferenceType list = (ASTReferenceType) map.getArguments().get(1);
    assertEquals("java.util.List", list.getName().toString());
    ASTWildcardType wildcard = (ASTWildcardType) list.getArguments().get(0);
    assertTrue(wildcard.isUpperBound());
    assertEquals("Number", ((ASTReferenceType) wildcard.getBound()).getName().toString());
    assertEquals(1, wildcard.get_SourcePositionStart().getLine());
    assertEquals(38, wildcard.get_SourcePositionStart().getColumn());
    
    // "? super D" gives isUpperBound false, a bare '?' has a null bound, and "E[]" is an array
    // argument with one dimension.
    ASTReferenceType deep = (ASTReferenceType) parse("ReferenceType", "A<B<C<? super D>>, ?, E[]>");
    ASTWildcardType lower = (ASTWildcardType) ((ASTReferenceType) ((ASTReferenceType) deep.getArguments()
        .get(0)).getArguments().get(0)).getArguments().get(0);
    assertFalse(lower.isUpperBound());
    assertNull(((ASTWildcardType) deep.getArguments().get(1)).getBound());
    assertEquals(1, ((ASTArrayType) deep.getArguments().get(2)).getDimensions());
    // Three closing brackets in a row must also parse without error.
    parse("ReferenceType", "A<B<C<D>>>");
    ASTReferenceType primitives = (ASTReferenceType) parse("ReferenceType", "Map<String, int[][]>");
    assertEquals(2, primitives.getArguments().size());
    ASTArrayType ints = (ASTArrayType) primitives.getArguments().get(1);
    assertEquals("int", ((ASTPrimitiveType) ints.getComponentType()).getName());
    assertEquals(2, ints.getDimensions());
    // A primitive type is accepted as a type argument only with array dimensions. In "List<int>"
    // the error falls on the '>' at column 9, after "List<int" has taken columns 1 to 8.
    assertTrue(error("ReferenceType", "List<int>").startsWith("RecognitionException Reader:1:9:"));
    // "A<B<C>" has six characters, so the missing '>' is reported at column 7, one past the end.
    assertTrue(error("ReferenceType", "A<B<C>").startsWith("RecognitionException Reader:1:7:"));
  }
  
  @Test
  public void arrayAndReturnTypes() throws Exception {
    ASTArrayType array = (ASTArrayType) parse("ComplexArrayType", "String[][]");
    assertEquals(2, array.getDimensions());
    assertTrue(array.getComponentType() instanceof ASTReferenceType);
    assertEquals("int", ((ASTPrimitiveType) ((ASTArrayType) parse("PrimitiveArrayType", "int[]"))
        .getComponentType()).getName());
    // Both array rules need at least one pair of brackets.
    assertTrue(error("PrimitiveArrayType", "int").contains("unexpected end of input"));
    assertTrue(error("ComplexArrayType", "String").contains("unexpected end of input"));
    // ComplexType also accepts a reference type that has no dimensions, while ReturnType adds void
    // to the accepted forms.
    assertTrue(parse("ComplexType", "String") instanceof ASTReferenceType);
    assertTrue(parse("ReturnType", "void") instanceof ASTVoidType);
    assertTrue(parse("ReturnType", "long[]") instanceof ASTArrayType);
    assertTrue(parse("ReturnType", "a.B") instanceof ASTReferenceType);
    assertTrue(error("BooleanType", "int").startsWith("RecognitionException"));
    assertTrue(error("PrimitiveType", "void").startsWith("RecognitionException"));
  }
  
  @Test
  public void literalsKeepTheirSourceAndDecodeTheirValue() throws Exception {
    assertTrue(parse("SignedLiteral", "null") instanceof ASTNullLiteral);
    assertEquals('\n', ((ASTCharLiteral) parse("SignedLiteral", "'\\n'")).getValue());
    // getValue holds the decoded text, and getSource keeps the raw token including its quotes and
    // escapes.
    ASTStringLiteral string = (ASTStringLiteral) parse("SignedLiteral", "\"a\\t\\\"b\"");
    assertEquals("a\t\"b", string.getValue());
    assertEquals("\"a\\t\\\"b\"", string.getSource());
    assertEquals(-16L, ((ASTSignedLongLiteral) parse("SignedLiteral", "-0x10L")).getValue());
    // A space between the sign and the number is allowed.
    assertEquals(-1.5f, ((ASTSignedFloatLiteral) parse("SignedLiteral", "- 1.5f")).getValue(), 0);
    assertEquals(255, ((ASTSignedIntLiteral) parse("SignedLiteral", "0xFF")).getValue());
    // The signed form accepts Integer.MIN_VALUE, whose magnitude 2147483648 would not fit an int
    // on its own. The unsigned bound in the cardinality below is rejected with a range error at
    // column 2.
    assertEquals(Integer.MIN_VALUE, ((ASTSignedIntLiteral) parse("SignedIntLiteral", "-2147483648")).getValue());
    // Exponent form, a leading dot and a 'd' suffix all give double literals.
    assertEquals(1000.0, ((ASTDoubleLiteral) parse("DoubleLiteral", "1e3")).getValue(), 0);
    assertEquals(0.5, ((ASTDoubleLiteral) parse("SignedLiteral", ".5")).getValue(), 0);
    assertEquals(2.0, ((ASTDoubleLiteral) parse("SignedDoubleLiteral", "2d")).getValue(), 0);
    assertTrue(error("SignedIntLiteral", "1.5").startsWith("RecognitionException"));
    assertTrue(error("SignedLiteral", "-true").startsWith("RecognitionException"));
    assertEquals("RecognitionException Reader:1:2: number out of range: 2147483648",
        error("Cardinality", "[2147483648]"));
  }
  
  @Test
  public void errorsNameFileLineAndColumn() throws Exception {
    // "[1.." has four characters, so end of input is reported at column 5.
    assertEquals("RecognitionException Reader:1:5: unexpected end of input", error("Cardinality", "[1.."));
    assertEquals("RecognitionException Reader:2:6: unexpected x", error("Cardinality", "\n  [1 x]"));
    // Characters the lexer cannot read raise TokenStreamException, while tokens in the wrong place
    // raise RecognitionException.
    assertEquals("TokenStreamException Reader:1:4: unexpected character '@'", error("Cardinality", "[1 @]"));
    assertTrue(error("SignedLiteral", "\"abc").startsWith("TokenStreamException Reader:1:5: unterminated"));
    assertTrue(error("CharLiteral", "'\\q'").startsWith("TokenStreamException"));
    assertTrue(error("CharLiteral", "'ab'").startsWith("TokenStreamException"));
    // An unclosed block comment is a lexer error, while closed block and line comments are
    // skipped, as the next assertion shows.
    assertTrue(error("Cardinality", "[1] /* open").startsWith("TokenStreamException"));
    assertEquals(4, ((ASTCardinality) parse("Cardinality", "/* a */ [1..4] // b")).getUpperBound());
    
    File file = folder.newFile("model.txt");
    Files.writeString(file.toPath(), "[1..]");
    try {
      // A parser built from a path uses that path as the source name in its messages, and ']' is
      // at column 5 of "[1..]".
      CommonCardinalityMCConcreteParser.createSimpleParser(file.getPath()).parse();
      fail();
    }
    catch (RecognitionException e) {
      assertEquals(file.getPath() + ":1:5: unexpected ]", e.getMessage());
    }
  }
  
  @Test
  public void concreteParsersOnAHostParserReadOnFromEachOther() throws Exception {
    // One host parser owns the stream named "model.cd"; both concrete parsers read its tokens
    // without the EOF target, so each stops after its own rule.
    MonticoreParser host = new MonticoreParser("model.cd", new StringReader("[1..*] (c)\n  [x"));
    CommonCardinalityMCConcreteParser cardinality = new CommonCardinalityMCConcreteParser("cardinality");
    cardinality.create(host);
    CommonCompletenessMCConcreteParser completeness = new CommonCompletenessMCConcreteParser("completeness");
    completeness.create(host);
    assertTrue(cardinality.parse().isNoUpperLimit());
    ASTCompleteness c = completeness.parse();
    assertTrue(c.isComplete());
    assertEquals(8, c.get_SourcePositionStart().getColumn());
    try {
      cardinality.parse();
      fail();
    }
    catch (RecognitionException e) {
      assertEquals("model.cd:2:4: unexpected x", e.getMessage());
    }
  }
}
