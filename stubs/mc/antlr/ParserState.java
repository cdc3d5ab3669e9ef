/*
 * Stand-in for the language workbench runtime: the token input that parsers share: the lexer
 * that gives the tokens and the token read ahead.
 */
package mc.antlr;

public class ParserState {
  
  protected LexerBase tokenSource;
  
  protected Token lookahead;
  
  public ParserState(LexerBase tokenSource) {
    this.tokenSource = tokenSource;
  }
}
