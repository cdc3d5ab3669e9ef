/* Stand-in for the language workbench runtime: the base class of lexers, reading characters from its state. */
package mc.antlr;

import java.io.IOException;
import java.io.Reader;

import mc.grammar.MonticoreParser;

public abstract class LexerBase {
  
  protected LexerState state;
  
  protected String filename;
  
  protected MonticoreParser mcParser;
  
  public LexerBase(Reader input) {
    this(new LexerState(input));
  }
  
  public LexerBase(LexerState state) {
    this.state = state;
  }
  
  public void setFilename(String filename) {
    this.filename = filename;
  }
  
  /**
   * Joins the host parser: this lexer gives the tokens of the parsers made on its parser state.
   */
  public void setMCParser(MonticoreParser mcParser) {
    this.mcParser = mcParser;
    mcParser.getParserState().tokenSource = this;
  }
  
  public abstract Token nextToken() throws TokenStreamException;
  
  /**
   * The i-th character ahead (1 is the next one), or -1 past the end of the input.
   */
  protected int la(int i) throws TokenStreamException {
    try {
      while (state.ahead.length() < i && !state.atEnd) {
        int c = state.input.read();
        if (c < 0) {
          state.atEnd = true;
        }
        else {
          state.ahead.append((char) c);
        }
      }
    }
    catch (IOException e) {
      throw error(e.getMessage());
    }
    return state.ahead.length() < i ? -1 : state.ahead.charAt(i - 1);
  }
  
  /**
   * Reads the next character and moves the position past it.
   */
  protected char consume() throws TokenStreamException {
    if (la(1) < 0) {
      throw error("unexpected end of input");
    }
    char c = state.ahead.charAt(0);
    state.ahead.deleteCharAt(0);
    if (c == '\n') {
      state.line++;
      state.column = 1;
    }
    else {
      state.column++;
    }
    return c;
  }
  
  protected int getLine() {
    return state.line;
  }
  
  protected int getColumn() {
    return state.column;
  }
  
  /**
   * An error at the current position.
   */
  protected TokenStreamException error(String message) {
    return new TokenStreamException(filename, state.line, state.column, message);
  }
}
