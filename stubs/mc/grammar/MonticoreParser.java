/*
 * Stand-in for the language workbench runtime: the host's parser of a whole model. Concrete
 * parsers made on it share its lexer and parser states, and so read on where the last one stopped.
 */
package mc.grammar;

import java.io.Reader;

import mc.antlr.LexerState;
import mc.antlr.ParserState;

public class MonticoreParser {
  
  protected String filename;
  
  protected LexerState lexerState;
  
  protected ParserState parserState;
  
  public MonticoreParser(String filename, Reader reader) {
    this.filename = filename;
    lexerState = new LexerState(reader);
    parserState = new ParserState(null);
  }
  
  public String getFilename() {
    return filename;
  }
  
  public LexerState getLexerState() {
    return lexerState;
  }
  
  public ParserState getParserState() {
    return parserState;
  }
}
