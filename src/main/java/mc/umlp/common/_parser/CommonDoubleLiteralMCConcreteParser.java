/*
 * Parses one double literal with the shared Common lexer and parser and returns an
 * ASTDoubleLiteral. Setup comes from a createSimpleParser factory over a file or a Reader, or from
 * create, which builds the lexer and parser on the state of a running MonticoreParser. One of
 * these must run before parse, because parse casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.literals._ast.ASTDoubleLiteral;

public class CommonDoubleLiteralMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * Opening the file happens right here, so a missing file throws FileNotFoundException; both
     * lexer and parser record the name.
     */
    public static CommonDoubleLiteralMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonDoubleLiteralMCConcreteParser concreteParser = new CommonDoubleLiteralMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * Because a Reader has no file name, "Reader" names the instance, the lexer and the parser.
     */
    public static CommonDoubleLiteralMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonDoubleLiteralMCConcreteParser concreteParser = new CommonDoubleLiteralMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonDoubleLiteralMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Creates both only when the lexer or parser is missing, so a factory-built pair survives;
        // new ones take the MonticoreParser's state and are linked to it.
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
    public ASTDoubleLiteral parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTDoubleLiteral ret;
        // NORMAL selects doubleliteral, any other target selects doubleliteral_eof; the cast is
        // valid since all setup paths store a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).doubleliteral();
        } else {
            ret = ((CommonParser) parser).doubleliteral_eof();
        }
        return ret;
    }
}
