/*
 * Parses a character literal alone through the shared Common lexer and parser, returning an
 * ASTCharLiteral. Either a createSimpleParser factory builds a lexer and parser over a file or a
 * Reader, or create builds them on the state of a running MonticoreParser. parse must follow one
 * of these, because it casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.literals._ast.ASTCharLiteral;

public class CommonCharLiteralMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * The file is opened immediately, so a missing file raises FileNotFoundException from here;
     * lexer and parser both get the file name.
     */
    public static CommonCharLiteralMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonCharLiteralMCConcreteParser concreteParser = new CommonCharLiteralMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * Since a Reader has no name of its own, "Reader" names the instance, lexer and parser.
     */
    public static CommonCharLiteralMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonCharLiteralMCConcreteParser concreteParser = new CommonCharLiteralMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonCharLiteralMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Existing lexer and parser are kept; if either is missing, both are rebuilt on the
        // MonticoreParser's state and attached to it.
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
    public ASTCharLiteral parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTCharLiteral ret;
        // NORMAL calls charliteral, any other target calls charliteral_eof; the cast is valid
        // since every setup stores a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).charliteral();
        } else {
            ret = ((CommonParser) parser).charliteral_eof();
        }
        return ret;
    }
}
