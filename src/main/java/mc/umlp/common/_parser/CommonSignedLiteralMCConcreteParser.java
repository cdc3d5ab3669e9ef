package mc.umlp.common._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.literals._ast.ASTSignedLiteral;

/**
 * Batch parser for {@code signedliteral} and
 * {@code signedliteral_eof} productions of {@code CommonParser}.
 */

public class CommonSignedLiteralMCConcreteParser extends MCConcreteParser {
	
	/**
	 * Creates simple concrete parser instance with {@code filename}.
	 *
	 * @param filename           name of file
	 * @return                   instance of this parser
	 * @exception FileNotFoundException
	 */
	public static CommonSignedLiteralMCConcreteParser createSimpleParser(String filename)
		throws FileNotFoundException
	{
		CommonSignedLiteralMCConcreteParser p = new CommonSignedLiteralMCConcreteParser("default");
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
	public static CommonSignedLiteralMCConcreteParser createSimpleParser(Reader reader) {
		// Every instance built on a Reader gets the same name and filename, "Reader".
		CommonSignedLiteralMCConcreteParser p = new CommonSignedLiteralMCConcreteParser("Reader");
		p.lexer = new CommonLexer(reader);
		p.parser = new CommonParser(p.lexer);
		p.lexer.setFilename("Reader");
		p.parser.setFilename("Reader");
		return p;
	}

	
	public CommonSignedLiteralMCConcreteParser(String name) {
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
	public ASTSignedLiteral parse() throws RecognitionException, TokenStreamException {
		ASTSignedLiteral ret;
		// Any target other than Parser.NORMAL selects signedliteral_eof. A null target throws
		// NullPointerException here.
		if (getParserTarget().equals(Parser.NORMAL)) {
			ret = ((CommonParser) parser).signedliteral();
		}
		else {
			ret = ((CommonParser) parser).signedliteral_eof();
		}
		return ret;
	}

}
