/*
 * Turns characters into tokens one at a time. nextToken skips white space and comments, records
 * line and column, then picks a branch by the first character and fills a text buffer, so every
 * token carries the position of its first character. Identifiers become keywords through the
 * static table, or else Name. Numbers and quoted literals have readers of their own, single
 * punctuation comes from a character table, and runs of '<', '>' and '.' are merged greedily. All
 * reading goes through la for lookahead and consume for advancing.
 */
package mc.umlp.common._parser;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import mc.antlr.LexerBase;
import mc.antlr.LexerState;
import mc.antlr.Token;
import mc.antlr.TokenStreamException;
import mc.literals.LiteralsHelper;

/**
 * Lexer of Common: Java names, keywords, numbers, char and string literals and punctuation. White
 * space and comments are skipped.
 */
public class CommonLexer extends LexerBase implements CommonParserTokenTypes {
  
  /**
   * Token types that CommonParserTokenTypes does not name.
   */
  public static final int DOT = 75;
  
  public static final int DOTDOT = 76;
  
  public static final int ELLIPSIS = 77;
  
  protected static final Map<String, Integer> keywords = new HashMap<String, Integer>();
  
  static {
    // words and types are parallel arrays: entry i of one belongs to entry i of the other, so a
    // new keyword must go into both at the same index.
    String[] words = { "null", "true", "false", "void", "boolean", "byte", "short", "int",
        "long", "char", "float", "double", "extends", "super", "public", "private", "protected",
        "final", "abstract", "local", "derived", "readonly", "static" };
    int[] types = { LITERAL_null, LITERAL_true, LITERAL_false, LITERAL_void, LITERAL_boolean,
        LITERAL_byte, LITERAL_short, LITERAL_int, LITERAL_long, LITERAL_char, LITERAL_float,
        LITERAL_double, LITERAL_extends, LITERAL_super, LITERAL_public, LITERAL_private,
        LITERAL_protected, LITERAL_final, LITERAL_abstract, LITERAL_local, LITERAL_derived,
        LITERAL_readonly, LITERAL_static };
    for (int i = 0; i < words.length; i++) {
      keywords.put(words[i], types[i]);
    }
  }
  
  /**
   * Single characters and their token types; '<', '>', '.' and '/' are handled apart.
   */
  protected static final String PUNCTUATION = "()[]{},=*-+#?:&";
  
  /**
   * Index-aligned with PUNCTUATION: '(' at index 0 gives LPAREN and '&' at index 14 gives AND.
   */
  protected static final int[] PUNCTUATION_TYPES = { LPAREN, RPAREN, LBRACK, RBRACK, LCURLY,
      RCURLY, COMMA, EQUALS, STAR, MINUS, PLUS, HASH, QUESTION, COLON, AND };
  
  public CommonLexer(Reader input) {
    super(input);
  }
  
  public CommonLexer(LexerState state) {
    super(state);
  }
  
  @Override
  public Token nextToken() throws TokenStreamException {
    skipWhitespaceAndComments();
    int line = getLine();
    int column = getColumn();
    int c = la(1);
    StringBuilder text = new StringBuilder();
    int type;
    if (c < 0) {
      return new Token(EOF, "end of input", line, column);
    }
    else if (Character.isJavaIdentifierStart(c)) {
      while (la(1) >= 0 && Character.isJavaIdentifierPart(la(1))) {
        text.append(consume());
      }
      Integer keyword = keywords.get(text.toString());
      type = keyword != null ? keyword : Name;
    }
    else if (isDigit(c) || c == '.' && isDigit(la(2))) {
      type = number(text);
    }
    else if (c == '\'' || c == '"') {
      type = quoted(text, (char) c);
    }
    else if (PUNCTUATION.indexOf(c) >= 0) {
      type = PUNCTUATION_TYPES[PUNCTUATION.indexOf(c)];
      text.append(consume());
    }
    else if (c == '<') {
      text.append(consume());
      type = LT;
      if (la(1) == '<') {
        text.append(consume());
        type = LTLT;
      }
    }
    else if (c == '>') {
      // >, >> and >>>; the parser splits them where they close nested type arguments.
      while (la(1) == '>' && text.length() < 3) {
        text.append(consume());
      }
      // At most three characters are taken, so >>>> becomes GTGTGT followed by GT.
      type = text.length() == 1 ? GT : text.length() == 2 ? GTGT : GTGTGT;
    }
    else if (c == '.') {
      // Four dots give ELLIPSIS and then DOT, and 1..5 gives DOTDOT between the two numbers.
      while (la(1) == '.' && text.length() < 3) {
        text.append(consume());
      }
      type = text.length() == 1 ? DOT : text.length() == 2 ? DOTDOT : ELLIPSIS;
    }
    else if (c == '/') {
      text.append(consume());
      type = SLASH;
    }
    else {
      throw error("unexpected character '" + (char) c + "'");
    }
    return new Token(type, text.toString(), line, column);
  }
  
  /**
   * Loops until the next character neither is white space nor starts a comment. A line comment
   * stops before its newline, which the next pass eats as white space, and a block comment left
   * open is an error rather than end of input.
   */
  protected void skipWhitespaceAndComments() throws TokenStreamException {
    while (true) {
      if (la(1) >= 0 && Character.isWhitespace(la(1))) {
        consume();
      }
      else if (la(1) == '/' && la(2) == '/') {
        while (la(1) >= 0 && la(1) != '\n') {
          consume();
        }
      }
      else if (la(1) == '/' && la(2) == '*') {
        consume();
        consume();
        while (!(la(1) == '*' && la(2) == '/')) {
          if (la(1) < 0) {
            throw error("unterminated comment");
          }
          consume();
        }
        consume();
        consume();
      }
      else {
        return;
      }
    }
  }
  
  protected static boolean isDigit(int c) {
    return c >= '0' && c <= '9';
  }
  
  /**
   * Reads a number as Java writes it: decimal or 0x int, L long, f float, and double with a dot,
   * an exponent or d. A dot followed by another dot ends the number, so 1..5 is 1, .., 5.
   */
  protected int number(StringBuilder text) throws TokenStreamException {
    // A 0x prefix needs at least one hex digit, so 0x alone leaves text at length 2 and fails.
    // Only an l or L suffix can follow, since f and d are read as hex digits.
    if (la(1) == '0' && (la(2) == 'x' || la(2) == 'X')) {
      text.append(consume()).append(consume());
      while (Character.digit(la(1), 16) >= 0) {
        text.append(consume());
      }
      if (text.length() == 2) {
        throw error("hexadecimal digit expected");
      }
      return suffix(text, "lL") ? Num_Long : Num_Int;
    }
    boolean decimal = false;
    digits(text);
    if (la(1) == '.' && la(2) != '.') {
      decimal = true;
      text.append(consume());
      digits(text);
    }
    if (la(1) == 'e' || la(1) == 'E') {
      decimal = true;
      text.append(consume());
      if (la(1) == '+' || la(1) == '-') {
        text.append(consume());
      }
      // An exponent needs a digit, so 1e and 1e+ fail.
      if (!isDigit(la(1))) {
        throw error("exponent digit expected");
      }
      digits(text);
    }
    // Suffixes are tried in the order f, d, l. So 1.5f is a float, 1e3 a double, 2L a long, and in
    // 1.0L the dot makes it a double, leaving L to be read as a Name.
    if (suffix(text, "fF")) {
      return Num_Float;
    }
    if (suffix(text, "dD") || decimal) {
      return Num_Double;
    }
    return suffix(text, "lL") ? Num_Long : Num_Int;
  }
  
  protected void digits(StringBuilder text) throws TokenStreamException {
    while (isDigit(la(1))) {
      text.append(consume());
    }
  }
  
  protected boolean suffix(StringBuilder text, String letters) throws TokenStreamException {
    if (la(1) >= 0 && letters.indexOf(la(1)) >= 0) {
      text.append(consume());
      return true;
    }
    return false;
  }
  
  /**
   * Reads a char or string literal up to its closing quote and checks that it decodes.
   */
  protected int quoted(StringBuilder text, char quote) throws TokenStreamException {
    text.append(consume());
    while (la(1) != quote) {
      if (la(1) < 0 || la(1) == '\n' || la(1) == '\r') {
        throw error("unterminated literal");
      }
      // A backslash and the character after it are taken together, so an escaped quote does not
      // end the literal; what the escape means is left to the decoder.
      if (la(1) == '\\') {
        text.append(consume());
      }
      text.append(consume());
    }
    text.append(consume());
    // Decoding only checks the literal. The token keeps the source text with its quotes, and a
    // decoding failure becomes a lexer error carrying the decoder's message.
    try {
      if (quote == '"') {
        LiteralsHelper.getInstance().decodeString(text.toString());
        return String;
      }
      LiteralsHelper.getInstance().decodeChar(text.toString());
      return Char;
    }
    catch (IllegalArgumentException e) {
      throw error(e.getMessage());
    }
  }
}
