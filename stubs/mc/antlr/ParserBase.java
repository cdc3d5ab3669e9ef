/*
 * Stand-in for the language workbench runtime: the base class of parsers, reading tokens with
 * one token of lookahead kept in its state.
 */
package mc.antlr;

import mc.grammar.MonticoreParser;

public abstract class ParserBase {
  
  protected ParserState state;
  
  protected String filename;
  
  protected MonticoreParser mcParser;
  
  public ParserBase(LexerBase lexer) {
    this(new ParserState(lexer));
  }
  
  public ParserBase(ParserState state) {
    this.state = state;
  }
  
  public void setFilename(String filename) {
    this.filename = filename;
  }
  
  public void setMCParser(MonticoreParser mcParser) {
    this.mcParser = mcParser;
  }
  
  /**
   * The next token, read but not consumed.
   */
  protected Token LT1() throws TokenStreamException {
    if (state.lookahead == null) {
      state.lookahead = state.tokenSource.nextToken();
    }
    return state.lookahead;
  }
  
  protected int LA1() throws TokenStreamException {
    return LT1().getType();
  }
  
  /**
   * Replaces the token read ahead, as when a parser splits it.
   */
  protected void setLT1(Token token) {
    state.lookahead = token;
  }
  
  /**
   * Consumes the next token, which must be of the given type.
   */
  protected Token match(int type) throws RecognitionException, TokenStreamException {
    Token token = LT1();
    if (token.getType() != type) {
      throw error(token);
    }
    state.lookahead = null;
    return token;
  }
  
  /**
   * An error at the given token, which does not fit here.
   */
  protected RecognitionException error(Token token) {
    return new RecognitionException(filename, token.getLine(), token.getColumn(), "unexpected "
        + token.getText());
  }
}
