package mc.umlp.common._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.literals._ast.ASTSignedDoubleLiteral;

/**
 * Batch parser for {@code signeddoubleliteral} and
 * {@code signeddoubleliteral_eof} productions of {@code CommonParser}.
 */

public class CommonSignedDoubleLiteralMCConcreteParser extends MCConcreteParser {
	
	/**
	 * Creates simple concrete parser instance with {@code filename}.
	 *
	 * @param filename           name of file
	 * @return                   instance of this parser
	 * @exception FileNotFoundException
	 */
	public static CommonSignedDoubleLiteralMCConcreteParser createSimpleParser(String filename)
		throws FileNotFoundException
	{
		CommonSignedDoubleLiteralMCConcreteParser p = new CommonSignedDoubleLiteralMCConcreteParser("default");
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
	public static CommonSignedDoubleLiteralMCConcreteParser createSimpleParser(Reader reader) {
		// Every instance built on a Reader gets the same name and filename, "Reader".
		CommonSignedDoubleLiteralMCConcreteParser p = new CommonSignedDoubleLiteralMCConcreteParser("Reader");
		p.lexer = new CommonLexer(reader);
		p.parser = new CommonParser(p.lexer);
		p.lexer.setFilename("Reader");
		p.parser.setFilename("Reader");
		return p;
	}

	
	public CommonSignedDoubleLiteralMCConcreteParser(String name) {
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
	public ASTSignedDoubleLiteral parse() throws RecognitionException, TokenStreamException {
		ASTSignedDoubleLiteral ret;
		// Any target other than Parser.NORMAL selects signeddoubleliteral_eof. A null target
		// throws NullPointerException here.
		if (getParserTarget().equals(Parser.NORMAL)) {
			ret = ((CommonParser) parser).signeddoubleliteral();
		}
		else {
			ret = ((CommonParser) parser).signeddoubleliteral_eof();
		}
		return ret;
	}

}
