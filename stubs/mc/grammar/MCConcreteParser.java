/* Stand-in for the language workbench runtime: the base class of parsers that run one rule. */
package mc.grammar;

import mc.antlr.LexerBase;
import mc.antlr.ParserBase;
import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.ASTNode;

public abstract class MCConcreteParser {
  
  /**
   * NORMAL parses the rule alone; EOF parses it and then expects the end of the input.
   */
  public enum Parser {
    NORMAL, EOF
  }
  
  protected String name;
  
  protected LexerBase lexer;
  
  protected ParserBase parser;
  
  protected Parser parserTarget = Parser.NORMAL;
  
  public MCConcreteParser(String name) {
    this.name = name;
  }
  
  public Parser getParserTarget() {
    return parserTarget;
  }
  
  public void setParserTarget(Parser parserTarget) {
    this.parserTarget = parserTarget;
  }
  
  /**
   * Makes the lexer and parser on the states of the host's parser.
   */
  public abstract void create(MonticoreParser monticoreParser);
  
  public abstract ASTNode parse() throws RecognitionException, TokenStreamException;
}
