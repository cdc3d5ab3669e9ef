/*
 * Runs the boolean literal rule of the shared Common parser on its own and returns an
 * ASTBooleanLiteral. A lexer and parser are set up either by a createSimpleParser factory, reading
 * a file or a Reader, or by create, which builds them on the lexer and parser state of a running
 * MonticoreParser. parse must come after one of these, since it casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.literals._ast.ASTBooleanLiteral;

public class CommonBooleanLiteralMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * Opens the file right away, so a missing file fails here with FileNotFoundException; both
     * lexer and parser record the file name.
     */
    public static CommonBooleanLiteralMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonBooleanLiteralMCConcreteParser concreteParser = new CommonBooleanLiteralMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * A Reader has no file name, so the instance, lexer and parser are all labelled "Reader".
     */
    public static CommonBooleanLiteralMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonBooleanLiteralMCConcreteParser concreteParser = new CommonBooleanLiteralMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonBooleanLiteralMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Builds the pair only if one is missing, so an object from createSimpleParser keeps its
        // own; otherwise both share state with the given MonticoreParser and are linked to it.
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
    public ASTBooleanLiteral parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTBooleanLiteral ret;
        // The NORMAL target calls the plain rule; any other target calls its _eof entry point, and
        // the cast holds because every setup path stores a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).booleanliteral();
        } else {
            ret = ((CommonParser) parser).booleanliteral_eof();
        }
        return ret;
    }
}
