/*
 * Parses a single cardinality with the shared Common lexer and parser and returns an
 * ASTCardinality. A createSimpleParser factory sets up a fresh lexer and parser over a file or a
 * Reader, while create builds them on the state of a running MonticoreParser. One of these must
 * run before parse, which casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.umlp.common._ast.ASTCardinality;

public class CommonCardinalityMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * Opening the file happens at once, so FileNotFoundException surfaces from this factory; the
     * file name is set on both lexer and parser.
     */
    public static CommonCardinalityMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonCardinalityMCConcreteParser concreteParser = new CommonCardinalityMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * Reader input carries no file name, so "Reader" is used for the instance, the lexer and the
     * parser.
     */
    public static CommonCardinalityMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonCardinalityMCConcreteParser concreteParser = new CommonCardinalityMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonCardinalityMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Creates the lexer and parser only when one of them is missing, so a factory-built object
        // is not overwritten; new ones take the MonticoreParser's state and are linked back to it.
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
    public ASTCardinality parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTCardinality ret;
        // The NORMAL target runs cardinality; other targets run cardinality_eof, and the cast
        // works because all setup paths store a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).cardinality();
        } else {
            ret = ((CommonParser) parser).cardinality_eof();
        }
        return ret;
    }
}
