/*
 * Runs the boolean type rule of the shared Common parser by itself and hands back an
 * ASTPrimitiveType. Setup comes from a createSimpleParser factory over a file or a Reader, or from
 * create, which builds the lexer and parser on the state of a running MonticoreParser. parse
 * relies on one of these having run, since it casts and calls the stored parser.
 */
package mc.umlp.common._parser;

import mc.types._ast.ASTPrimitiveType;

public class CommonBooleanTypeMCConcreteParser extends mc.grammar.MCConcreteParser {
    
    /**
     * The file is opened here, so a missing file throws FileNotFoundException before any parsing;
     * lexer and parser both record the name.
     */
    public static CommonBooleanTypeMCConcreteParser createSimpleParser(String filename) throws java.io.FileNotFoundException {
        CommonBooleanTypeMCConcreteParser concreteParser = new CommonBooleanTypeMCConcreteParser("default");
        concreteParser.lexer = new CommonLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename(filename);
        concreteParser.parser.setFilename(filename);
        
        return concreteParser;
    }
    
    /**
     * With no file name available, "Reader" labels the instance, the lexer and the parser.
     */
    public static CommonBooleanTypeMCConcreteParser createSimpleParser(java.io.Reader reader) {
        CommonBooleanTypeMCConcreteParser concreteParser = new CommonBooleanTypeMCConcreteParser("Reader");
        concreteParser.lexer = new CommonLexer(reader);
        concreteParser.parser = new CommonParser(concreteParser.lexer);
        concreteParser.lexer.setFilename("Reader");
        concreteParser.parser.setFilename("Reader");
        
        return concreteParser;
    }
    
    public CommonBooleanTypeMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(mc.grammar.MonticoreParser monticoreParser) {
        // Leaves an existing lexer and parser alone; only when one is missing are both rebuilt on
        // the MonticoreParser's lexer and parser state and tied to it.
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
    public ASTPrimitiveType parse() throws mc.antlr.RecognitionException, mc.antlr.TokenStreamException {
        ASTPrimitiveType ret;
        // NORMAL selects booleantype; any other target selects booleantype_eof, and the cast is
        // valid because each setup path stores a CommonParser.
        if (getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
            ret = ((CommonParser) parser).booleantype();
        } else {
            ret = ((CommonParser) parser).booleantype_eof();
        }
        return ret;
    }
}
