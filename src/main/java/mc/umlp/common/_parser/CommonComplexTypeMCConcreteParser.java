/*
 * Runs just the complex type rule of the shared Common parser and returns the result as an
 * ASTType. A createSimpleParser factory prepares a lexer and parser over a file or a Reader, and
 * create prepares them on the state of a running MonticoreParser. parse must come after one of
 * these, since it casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.types._ast.ASTType;

public class CommonComplexTypeMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * The file opens immediately, so FileNotFoundException is thrown from this factory; lexer and
     * parser both get the file name.
     */
    public static CommonComplexTypeMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonComplexTypeMCConcreteParser concreteParser = new CommonComplexTypeMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * A Reader offers no file name, so the instance, lexer and parser are labelled "Reader".
     */
    public static CommonComplexTypeMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonComplexTypeMCConcreteParser concreteParser = new CommonComplexTypeMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonComplexTypeMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Keeps a lexer and parser that are already present; if either is missing, both are made
        // from the MonticoreParser's state and tied to it.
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
    public ASTType parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTType ret;
        // The NORMAL target calls complextype and any other calls complextype_eof; the cast holds
        // because each setup path stores a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).complextype();
        } else {
            ret = ((CommonParser) parser).complextype_eof();
        }
        return ret;
    }
}
