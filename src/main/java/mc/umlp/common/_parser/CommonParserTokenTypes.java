/*
 * Integer constants that name each token kind, so code that checks a token's kind can compare
 * against a name instead of a raw number; every value here is distinct.
 */
package mc.umlp.common._parser;

public interface CommonParserTokenTypes {
	/**
	 * EOF takes code 1, and codes 2, 4 and 5 are not assigned, so the values do not form a dense
	 * range from zero.
	 */
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int LPAREN = 6;
	int RPAREN = 7;
	int LBRACK = 8;
	int RBRACK = 9;
	int LCURLY = 10;
	int RCURLY = 11;
	int LITERAL_null = 12;
	int LITERAL_true = 13;
	int LITERAL_false = 14;
	int Char = 15;
	int String = 16;
	int Num_Int = 17;
	int MINUS = 18;
	int Num_Long = 19;
	int Num_Float = 20;
	int Num_Double = 21;
	int Name = 22;
	/**
	 * Code 23 is skipped between Name and LITERAL_void.
	 */
	int LITERAL_void = 24;
	int LITERAL_boolean = 25;
	int LITERAL_byte = 26;
	int LITERAL_short = 27;
	int LITERAL_int = 28;
	int LITERAL_long = 29;
	int LITERAL_char = 30;
	int LITERAL_float = 31;
	int LITERAL_double = 32;
	int LT = 33;
	int COMMA = 34;
	int GT = 35;
	int GTGT = 36;
	int GTGTGT = 37;
	int QUESTION = 38;
	int LITERAL_extends = 39;
	int LITERAL_super = 40;
	int AND = 41;
	int LTLT = 42;
	int EQUALS = 43;
	int STAR = 44;
	/**
	 * Code 45 is skipped before LEXSYM0, and 47 after it.
	 */
	int LEXSYM0 = 46;
	int LPARENPOINTPOINTPOINTCOMMAPOINTPOINTPOINTRPAREN = 48;
	int LEXSYM1 = 49;
	int LEXSYM2 = 50;
	int LEXSYM3 = 51;
	int LITERAL_public = 52;
	int PLUS = 53;
	int LITERAL_private = 54;
	int LITERAL_protected = 55;
	int HASH = 56;
	int LITERAL_final = 57;
	int LITERAL_abstract = 58;
	int LITERAL_local = 59;
	int LITERAL_derived = 60;
	int SLASH = 61;
	int LITERAL_readonly = 62;
	int LITERAL_static = 63;
	int COLON = 64;
	int Hex_Digit = 65;
	int Float_Suffix = 66;
	int Decimal_Exponent = 67;
	int Hex_Exponent = 68;
	int Numbers = 69;
	int ESC = 70;
	int WS = 71;
	int SL_COMMENT = 72;
	int ML_COMMENT = 73;
	/**
	 * This is the highest code in the set, 74.
	 */
	int MONTICOREANYTHING = 74;
}
