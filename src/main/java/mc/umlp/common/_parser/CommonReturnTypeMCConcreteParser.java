package mc.umlp.common._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.types._ast.ASTReturnType;

/**
 * Batch parser for {@code returntype} and
 * {@code returntype_eof} productions of {@code CommonParser}.
 */

public class CommonReturnTypeMCConcreteParser extends MCConcreteParser {
	
	/**
	 * Creates simple concrete parser instance with {@code filename}.
	 *
	 * @param filename           name of file
	 * @return                   instance of this parser
	 * @exception FileNotFoundException
	 */
	public static CommonReturnTypeMCConcreteParser createSimpleParser(String filename)
		throws FileNotFoundException
	{
		CommonReturnTypeMCConcreteParser p = new CommonReturnTypeMCConcreteParser("default");
		// FileReader decodes with the platform default charset. The opened file passes to the
		// lexer and is not closed in this method.
		p.lexer = new CommonLexer(new BufferedReader(new FileReader(filename)));
		// p.lexer is handed to the parser, so it must be assigned first or the parser would get
		// null.
		p.parser = new CommonParser(p.lexer);
		p.lexer.setFilename(filename);
		p.parser.setFilename(filename);
		return p;
	}

	/**
	 * Creates simple concrete parser instance on {@code reader}.
	 *
	 * @param reader           instance of {@code Reader}
	 * @return                 instance of this parser
	 */
	public static CommonReturnTypeMCConcreteParser createSimpleParser(Reader reader) {
		// Every instance built on a Reader gets the same name and filename, "Reader".
		CommonReturnTypeMCConcreteParser p = new CommonReturnTypeMCConcreteParser("Reader");
		p.lexer = new CommonLexer(reader);
		p.parser = new CommonParser(p.lexer);
		p.lexer.setFilename("Reader");
		p.parser.setFilename("Reader");
		return p;
	}

	
	public CommonReturnTypeMCConcreteParser(String name) {
		super(name);
	}

	public void create(MonticoreParser p) {
		// Runs only while lexer or parser is missing. Once both exist, a later call ignores p, its
		// states and its filename.
		if ((lexer==null) || (parser==null)) {
			lexer = new CommonLexer(p.getLexerState());
			parser = new CommonParser(p.getParserState());
			lexer.setFilename(p.getFilename());
			parser.setFilename(p.getFilename());
			lexer.setMCParser(p);
			parser.setMCParser(p);
		}
	}

	@Override
	public ASTReturnType parse() throws RecognitionException, TokenStreamException {
		ASTReturnType ret;
		// Any target other than Parser.NORMAL selects returntype_eof. A null target throws
		// NullPointerException here.
		if (getParserTarget().equals(Parser.NORMAL)) {
			ret = ((CommonParser) parser).returntype();
		}
		else {
			ret = ((CommonParser) parser).returntype_eof();
		}
		return ret;
	}

}
