/*
 * Stand-in for the language workbench runtime: the character input that lexers share, with the
 * position reached and the characters read ahead, so that a lexer made on it goes on where the
 * last one stopped.
 */
package mc.antlr;

import java.io.Reader;

public class LexerState {
  
  protected Reader input;
  
  protected StringBuilder ahead = new StringBuilder();
  
  protected boolean atEnd;
  
  protected int line = 1;
  
  protected int column = 1;
  
  public LexerState(Reader input) {
    this.input = input;
  }
}
