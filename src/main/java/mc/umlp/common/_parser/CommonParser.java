/*
 * Builds Common, Types and Literals nodes from the token stream by recursive descent. Each rule
 * reads tokens through LA1, LT1 and match, creates its node through the factory or a constructor,
 * and stamps it with at. The _eof forms hand the finished node to eof, so trailing tokens fail.
 * Rules call downward: referencetype uses qualifiedname and typeArgument, which can recurse into
 * complextype, and the numeric literals go through number, which checks the token type and the
 * range of ints and longs. The lookahead is rewritten in one place only, when closeTypeArguments
 * splits a merged >> or >>>.
 */
package mc.umlp.common._parser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import mc.antlr.LexerBase;
import mc.antlr.ParserBase;
import mc.antlr.ParserState;
import mc.antlr.RecognitionException;
import mc.antlr.Token;
import mc.antlr.TokenStreamException;
import mc.ast.ASTCNode;
import mc.ast.SourcePosition;
import mc.literals.LiteralsHelper;
import mc.literals._ast.ASTBooleanLiteral;
import mc.literals._ast.ASTCharLiteral;
import mc.literals._ast.ASTDoubleLiteral;
import mc.literals._ast.ASTIntLiteral;
import mc.literals._ast.ASTNullLiteral;
import mc.literals._ast.ASTSignedDoubleLiteral;
import mc.literals._ast.ASTSignedFloatLiteral;
import mc.literals._ast.ASTSignedIntLiteral;
import mc.literals._ast.ASTSignedLiteral;
import mc.literals._ast.ASTSignedLongLiteral;
import mc.literals._ast.ASTStringLiteral;
import mc.types._ast.ASTArrayType;
import mc.types._ast.ASTPrimitiveType;
import mc.types._ast.ASTQualifiedName;
import mc.types._ast.ASTReferenceType;
import mc.types._ast.ASTReturnType;
import mc.types._ast.ASTType;
import mc.types._ast.ASTVoidType;
import mc.types._ast.ASTWildcardType;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTCompleteness;
import mc.umlp.common._ast.CommonNodeFactory;

/**
 * Recursive descent parser of Common with one token of lookahead. Each rule x has a form x_eof
 * that expects the end of the input after it. Every node gets the position of its first token.
 */
public class CommonParser extends ParserBase implements CommonParserTokenTypes {
  
  public CommonParser(LexerBase lexer) {
    super(lexer);
  }
  
  public CommonParser(ParserState state) {
    super(state);
  }
  
  // Own rules
  
  /**
   * [*], [n], [n..m] or [n..*]; a missing upper limit is -1.
   */
  public ASTCardinality cardinality() throws RecognitionException, TokenStreamException {
    Token start = match(LBRACK);
    ASTCardinality result;
    if (LA1() == STAR) {
      match(STAR);
      // [*] gets lower bound 0, upper bound -1 and both flags set. The printer shows it again as
      // [*] from the many flag.
      result = CommonNodeFactory.createASTCardinality(0, true, true, -1);
    }
    else {
      // intLiteral reads no sign, so [-1] fails at the minus.
      ASTIntLiteral lower = intLiteral();
      ASTIntLiteral upper = null;
      boolean noUpperLimit = false;
      // Without .., the upper bound equals the lower one: [3] is stored as 3 to 3 with no upper
      // literal node, and the printer writes it back as [3].
      int upperBound = lower.getValue();
      if (LA1() == CommonLexer.DOTDOT) {
        match(CommonLexer.DOTDOT);
        if (LA1() == STAR) {
          match(STAR);
          noUpperLimit = true;
          upperBound = -1;
        }
        else {
          upper = intLiteral();
          upperBound = upper.getValue();
        }
      }
      // This form keeps the literal nodes as well as their int values. upper stays null for [n]
      // and for [n..*].
      result = CommonNodeFactory.createASTCardinality(lower.getValue(), lower, false,
          noUpperLimit, upperBound, upper);
    }
    match(RBRACK);
    return at(start, result);
  }
  
  public ASTCardinality cardinality_eof() throws RecognitionException, TokenStreamException {
    return eof(cardinality());
  }
  
  /**
   * (c) or (c,c) complete, (...) or (...,...) incomplete, (c,...) left and (...,c) right
   * complete.
   */
  public ASTCompleteness completeness() throws RecognitionException, TokenStreamException {
    Token start = match(LPAREN);
    boolean left = completenessMark();
    // A single mark stands for both sides, so (c) is complete and (...) incomplete. The two
    // booleans give four cases and exactly one flag is true: (c,...) sets only the third.
    boolean right = left;
    if (LA1() == COMMA) {
      match(COMMA);
      right = completenessMark();
    }
    match(RPAREN);
    return at(start, CommonNodeFactory.createASTCompleteness(left && right, !left && !right,
        left && !right, !left && right));
  }
  
  public ASTCompleteness completeness_eof() throws RecognitionException, TokenStreamException {
    return eof(completeness());
  }
  
  /**
   * c gives true, ... gives false.
   */
  private boolean completenessMark() throws RecognitionException, TokenStreamException {
    if (LA1() == CommonLexer.ELLIPSIS) {
      match(CommonLexer.ELLIPSIS);
      return false;
    }
    // The c mark is an ordinary Name checked by its text, so any other name, such as d, fails at
    // that token.
    if (!"c".equals(LT1().getText())) {
      throw error(LT1());
    }
    match(Name);
    return true;
  }
  
  // Types
  
  public ASTQualifiedName qualifiedname() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    List<String> parts = new ArrayList<String>();
    // a.b.c gives the parts [a, b, c]. A trailing dot, as in a., fails when match finds no Name.
    parts.add(match(Name).getText());
    while (LA1() == CommonLexer.DOT) {
      match(CommonLexer.DOT);
      parts.add(match(Name).getText());
    }
    return at(start, new ASTQualifiedName(parts));
  }
  
  public ASTQualifiedName qualifiedname_eof() throws RecognitionException, TokenStreamException {
    return eof(qualifiedname());
  }
  
  public ASTPrimitiveType primitivetype() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    if (!isPrimitive(start.getType())) {
      throw error(start);
    }
    // Matching the token's own type just steps past the keyword that was already checked.
    match(start.getType());
    return at(start, new ASTPrimitiveType(start.getText()));
  }
  
  public ASTPrimitiveType primitivetype_eof() throws RecognitionException, TokenStreamException {
    return eof(primitivetype());
  }
  
  private static boolean isPrimitive(int type) {
    switch (type) {
      case LITERAL_boolean:
      case LITERAL_byte:
      case LITERAL_short:
      case LITERAL_int:
      case LITERAL_long:
      case LITERAL_char:
      case LITERAL_float:
      case LITERAL_double:
        return true;
      default:
        return false;
    }
  }
  
  public ASTPrimitiveType booleantype() throws RecognitionException, TokenStreamException {
    Token start = match(LITERAL_boolean);
    return at(start, new ASTPrimitiveType(start.getText()));
  }
  
  public ASTPrimitiveType booleantype_eof() throws RecognitionException, TokenStreamException {
    return eof(booleantype());
  }
  
  /**
   * A qualified name with optional type arguments, such as Map<K, List<? extends V>>.
   */
  public ASTReferenceType referencetype() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    // start is taken before qualifiedname consumes the first name, so the node starts at that
    // name.
    ASTReferenceType result = at(start, new ASTReferenceType(qualifiedname()));
    if (LA1() == LT) {
      match(LT);
      result.addArgument(typeArgument());
      while (LA1() == COMMA) {
        match(COMMA);
        result.addArgument(typeArgument());
      }
      closeTypeArguments();
    }
    return result;
  }
  
  public ASTReferenceType referencetype_eof() throws RecognitionException, TokenStreamException {
    return eof(referencetype());
  }
  
  /**
   * A complex type, a primitive array type, or a wildcard ?, ? extends T or ? super T.
   */
  private ASTType typeArgument() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    // A primitive is allowed only as an array: List<int> fails in dimensions, while List<int[]> is
    // accepted.
    if (isPrimitive(start.getType())) {
      return primitivearraytype();
    }
    if (start.getType() != QUESTION) {
      return complextype();
    }
    match(QUESTION);
    if (LA1() == LITERAL_extends || LA1() == LITERAL_super) {
      // match returns the token it matched, and its type tells extends, the upper bound, from
      // super.
      boolean upperBound = match(LA1()).getType() == LITERAL_extends;
      return at(start, new ASTWildcardType(complextype(), upperBound));
    }
    // A bare ? has no bound type and is marked as an upper bound.
    return at(start, new ASTWildcardType(null, true));
  }
  
  /**
   * Matches the > that closes type arguments. Of a >> or >>> only the first > is taken here; the
   * rest is left for the enclosing type arguments.
   */
  private void closeTypeArguments() throws RecognitionException, TokenStreamException {
    Token token = LT1();
    if (token.getType() == GTGT || token.getType() == GTGTGT) {
      // For Map<K, List<V>>, the inner list sees GTGT. Nothing is consumed; the lookahead becomes
      // a GT one column further right, which the outer closeTypeArguments then matches.
      setLT1(new Token(token.getType() == GTGT ? GT : GTGT, token.getText().substring(1),
          token.getLine(), token.getColumn() + 1));
    }
    else {
      match(GT);
    }
  }
  
  public ASTType complexarraytype() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    return dimensions(start, referencetype(), true);
  }
  
  public ASTType complexarraytype_eof() throws RecognitionException, TokenStreamException {
    return eof(complexarraytype());
  }
  
  public ASTType primitivearraytype() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    return dimensions(start, primitivetype(), true);
  }
  
  public ASTType primitivearraytype_eof() throws RecognitionException, TokenStreamException {
    return eof(primitivearraytype());
  }
  
  public ASTType complextype() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    return dimensions(start, referencetype(), false);
  }
  
  public ASTType complextype_eof() throws RecognitionException, TokenStreamException {
    return eof(complextype());
  }
  
  /**
   * void, or a primitive or complex type with optional array dimensions.
   */
  public ASTReturnType returntype() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    if (start.getType() == LITERAL_void) {
      match(LITERAL_void);
      return at(start, new ASTVoidType());
    }
    // Accepts int[] and String[][] as well as plain types. The array node starts at the element
    // type's first token.
    return dimensions(start, isPrimitive(start.getType()) ? primitivetype() : referencetype(), false);
  }
  
  public ASTReturnType returntype_eof() throws RecognitionException, TokenStreamException {
    return eof(returntype());
  }
  
  /**
   * Makes type an array type with one dimension for each [] that follows; required asks for at
   * least one.
   */
  private ASTType dimensions(Token start, ASTType type, boolean required)
      throws RecognitionException, TokenStreamException {
    // Each [ must be directly followed by ], so int[3] fails. With no brackets the type comes back
    // unchanged, so complextype can return a bare reference type.
    int dimensions = 0;
    while (LA1() == LBRACK) {
      match(LBRACK);
      match(RBRACK);
      dimensions++;
    }
    if (required && dimensions == 0) {
      throw error(LT1());
    }
    return dimensions == 0 ? type : at(start, new ASTArrayType(type, dimensions));
  }
  
  // Literals
  
  public ASTBooleanLiteral booleanliteral() throws RecognitionException, TokenStreamException {
    // Any token other than true is matched as false, so a wrong token fails in that match.
    Token start = match(LA1() == LITERAL_true ? LITERAL_true : LITERAL_false);
    return at(start, new ASTBooleanLiteral(start.getText()));
  }
  
  public ASTBooleanLiteral booleanliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(booleanliteral());
  }
  
  public ASTCharLiteral charliteral() throws RecognitionException, TokenStreamException {
    Token start = match(Char);
    return at(start, new ASTCharLiteral(start.getText()));
  }
  
  public ASTCharLiteral charliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(charliteral());
  }
  
  public ASTDoubleLiteral doubleliteral() throws RecognitionException, TokenStreamException {
    Token start = match(Num_Double);
    return at(start, new ASTDoubleLiteral(start.getText()));
  }
  
  public ASTDoubleLiteral doubleliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(doubleliteral());
  }
  
  public ASTSignedIntLiteral signedintliteral() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    // -5 gives a node with text -5. 5L fails, because its token type is Num_Long, not Num_Int.
    return at(start, new ASTSignedIntLiteral(number(sign(), Num_Int).getText()));
  }
  
  public ASTSignedIntLiteral signedintliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(signedintliteral());
  }
  
  public ASTSignedFloatLiteral signedfloatliteral() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    return at(start, new ASTSignedFloatLiteral(number(sign(), Num_Float).getText()));
  }
  
  public ASTSignedFloatLiteral signedfloatliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(signedfloatliteral());
  }
  
  public ASTSignedDoubleLiteral signeddoubleliteral() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    return at(start, new ASTSignedDoubleLiteral(number(sign(), Num_Double).getText()));
  }
  
  public ASTSignedDoubleLiteral signeddoubleliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(signeddoubleliteral());
  }
  
  /**
   * null, true, false, a char, a string, or an int, long, float or double with an optional minus.
   */
  public ASTSignedLiteral signedliteral() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    switch (start.getType()) {
      case LITERAL_null:
        match(LITERAL_null);
        return at(start, new ASTNullLiteral(start.getText()));
      case LITERAL_true:
      case LITERAL_false:
        return booleanliteral();
      case Char:
        return charliteral();
      case String:
        match(String);
        return at(start, new ASTStringLiteral(start.getText()));
      default:
        // All four number types are allowed in one call, and the type of the result picks the node
        // class: -2.5f gives a signed float literal with the text -2.5f.
        Token number = number(sign(), Num_Int, Num_Long, Num_Float, Num_Double);
        switch (number.getType()) {
          case Num_Int:
            return at(start, new ASTSignedIntLiteral(number.getText()));
          case Num_Long:
            return at(start, new ASTSignedLongLiteral(number.getText()));
          case Num_Float:
            return at(start, new ASTSignedFloatLiteral(number.getText()));
          // Only Num_Double can reach here, since number returns one of the four types it was
          // given.
          default:
            return at(start, new ASTSignedDoubleLiteral(number.getText()));
        }
    }
  }
  
  public ASTSignedLiteral signedliteral_eof() throws RecognitionException, TokenStreamException {
    return eof(signedliteral());
  }
  
  private ASTIntLiteral intLiteral() throws RecognitionException, TokenStreamException {
    Token start = LT1();
    return at(start, new ASTIntLiteral(number("", Num_Int).getText()));
  }
  
  private String sign() throws RecognitionException, TokenStreamException {
    // Only minus counts as a sign; +5 fails because PLUS is not a number type.
    return LA1() == MINUS ? match(MINUS).getText() : "";
  }
  
  /**
   * Matches a number of one of the given types and gives it as a token whose text starts with the
   * sign. An int or long out of range fails.
   */
  private Token number(String sign, int... types) throws RecognitionException, TokenStreamException {
    Token number = LT1();
    // The type is checked before matching, so on a wrong token nothing is consumed and the error
    // names that token.
    if (IntStream.of(types).noneMatch(type -> type == number.getType())) {
      throw error(number);
    }
    match(number.getType());
    // The range check runs on the signed text, so the sign counts when deciding whether the value
    // fits. Float and double texts are not decoded here.
    String source = sign + number.getText();
    try {
      if (number.getType() == Num_Int) {
        LiteralsHelper.getInstance().decodeInt(source);
      }
      else if (number.getType() == Num_Long) {
        LiteralsHelper.getInstance().decodeLong(source);
      }
    }
    catch (NumberFormatException e) {
      throw new RecognitionException(filename, number.getLine(), number.getColumn(),
          "number out of range: " + source);
    }
    // The new token keeps the number's position. Nodes still start at the minus sign, because
    // callers pass at the token they saw before calling sign.
    return new Token(number.getType(), source, number.getLine(), number.getColumn());
  }
  
  /**
   * Runs after the rule, since the argument is evaluated first: cardinality_eof on [1] x parses
   * [1], then fails to match EOF at x.
   */
  private <T> T eof(T result) throws RecognitionException, TokenStreamException {
    match(EOF);
    return result;
  }
  
  /**
   * Sets only the start position and returns the same node, so calls can be nested in return
   * statements.
   */
  private <T extends ASTCNode> T at(Token token, T node) {
    node.set_SourcePositionStart(new SourcePosition(token.getLine(), token.getColumn()));
    return node;
  }
}
