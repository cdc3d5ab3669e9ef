/*
 * Runs only the completeness rule of the shared Common parser and returns an ASTCompleteness.
 * Setup happens through a createSimpleParser factory over a file or a Reader, or through create,
 * which builds the lexer and parser on the state of a running MonticoreParser. parse depends on
 * that setup, because it casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.umlp.common._ast.ASTCompleteness;

public class CommonCompletenessMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * Opens the file on the spot, so FileNotFoundException comes from this call; the file name is
     * recorded on both lexer and parser.
     */
    public static CommonCompletenessMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonCompletenessMCConcreteParser concreteParser = new CommonCompletenessMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * No file name exists for a Reader, so the instance, lexer and parser are labelled "Reader".
     */
    public static CommonCompletenessMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonCompletenessMCConcreteParser concreteParser = new CommonCompletenessMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonCompletenessMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Only when the lexer or parser is missing are both created, on the MonticoreParser's
        // lexer and parser state and linked to it; a factory-built pair stays as it is.
        if (lexer == null || parser == null) {
            lexer = new CommonLexer(monticoreParser.getLexerState());
            parser = new CommonParser(monticoreParser.getParserState());
            lexer.setFilename(monticoreParser.getFilename());
            parser.setFilename(monticoreParser.getFilename());
            lexer.setMCParser(monticoreParser);
            parser.setMCParser(monticoreParser);
        }
    }
    
    @Override
    public ASTCompleteness parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTCompleteness ret;
        // The NORMAL target uses completeness and any other uses completeness_eof; the cast holds
        // because each setup path stores a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).completeness();
        } else {
            ret = ((CommonParser) parser).completeness_eof();
        }
        return ret;
    }
}
