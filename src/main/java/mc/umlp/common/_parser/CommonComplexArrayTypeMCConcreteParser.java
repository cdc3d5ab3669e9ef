/*
 * Parses a complex array type on its own through the shared Common lexer and parser and returns it
 * as an ASTType. A lexer and parser come from a createSimpleParser factory over a file or a
 * Reader, or from create, which builds them on the state of a running MonticoreParser. parse needs
 * this setup first, since it casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.types._ast.ASTType;

public class CommonComplexArrayTypeMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * The file is opened here, so a missing file fails with FileNotFoundException before parsing
     * starts; both lexer and parser record its name.
     */
    public static CommonComplexArrayTypeMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonComplexArrayTypeMCConcreteParser concreteParser = new CommonComplexArrayTypeMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * With a Reader there is no file name, so "Reader" labels the instance, the lexer and the
     * parser.
     */
    public static CommonComplexArrayTypeMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonComplexArrayTypeMCConcreteParser concreteParser = new CommonComplexArrayTypeMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonComplexArrayTypeMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Builds a new lexer and parser only if one is missing, keeping any pair set by a factory;
        // new ones share the MonticoreParser's state and are linked to it.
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
        // NORMAL runs complexarraytype; other targets run complexarraytype_eof, and the cast is
        // valid as every setup stores a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).complexarraytype();
        } else {
            ret = ((CommonParser) parser).complexarraytype_eof();
        }
        return ret;
    }
}
