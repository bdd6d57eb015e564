/*
 * Static factory for the pieces that tree edits splice in: new keyword, punctuation and hidden
 * white-space tokens, fixed TokenType constants, and plain function-name strings. Each token
 * method builds a new LinkedToken on every call, because a token links to one next and one
 * previous neighbour and so can stand at a single place in the list.
 */
package unnamed;

import org.SourceParser;
import org.antlr.runtime.Token;

public class DiagramModel {

	public static LinkedToken createOn() {
		// Keyword and punctuation tokens get no channel set here, unlike the white-space tokens.
		return new LinkedToken(SourceParser.CONST, "const");
	}

	public static LinkedToken createOff() {
		return new LinkedToken(SourceParser.VAR, "var");
	}

	public static LinkedToken delimiter() {
		return new LinkedToken(SourceParser.COMMA, ",");
	}

	/**
	 * delimiterSpace, space, createToken, closeToken and call all return the same kind of token: a
	 * new single space.
	 */
	public static LinkedToken delimiterSpace() {
		return newToken();
	}

	public static LinkedToken newToken() {
		// White space goes on the hidden channel, so it stays in the text but the parser does not
		// read it as code.
		LinkedToken token = new LinkedToken(SourceParser.WS, " ");
		token.setChannel(Token.HIDDEN_CHANNEL);
		return token;
	}

	public static LinkedToken separator() {
		return delimiter();
	}

	public static LinkedToken newline() {
		// A hidden newline token, the same form AttributeAccess and HolderNode build for
		// themselves.
		LinkedToken token = new LinkedToken(SourceParser.NL, "\n");
		token.setChannel(Token.HIDDEN_CHANNEL);
		return token;
	}

	public static LinkedToken space() {
		return newToken();
	}

	public static LinkedToken createToken() {
		return newToken();
	}

	public static LinkedToken closeToken() {
		return newToken();
	}

	public static LinkedToken typeMarker() {
		return new LinkedToken(SourceParser.COLON, ":");
	}

	public static LinkedToken call() {
		return newToken();
	}

	public static LinkedToken conditionSeparator() {
		// Open and close brackets are built as two separate tokens.
		return new LinkedToken(SourceParser.LBRACK, "[");
	}

	public static LinkedToken conditionEnd() {
		return new LinkedToken(SourceParser.RBRACK, "]");
	}

	/**
	 * Each of these returns one fixed TokenType constant, the same one on every call.
	 */
	public static TokenType subtract() {
		return TokenType.TYPE_152;
	}

	public static TokenType add() {
		return TokenType.TYPE_151;
	}

	public static TokenType multiply() {
		return TokenType.TYPE_153;
	}

	public static TokenType divide() {
		return TokenType.TYPE_154;
	}

	public static TokenType modulo() {
		return TokenType.TYPE_155;
	}

	public static TokenType lessThan() {
		return TokenType.TYPE_144;
	}

	public static TokenType greaterThan() {
		return TokenType.TYPE_145;
	}

	public static TokenType lessOrEqual() {
		return TokenType.TYPE_146;
	}

	public static TokenType greaterOrEqual() {
		return TokenType.TYPE_147;
	}

	public static TokenType equal() {
		return TokenType.TYPE_140;
	}

	public static TokenType notEqual() {
		return TokenType.TYPE_141;
	}

	public static TokenType logicalAnd() {
		return TokenType.TYPE_136;
	}

	public static TokenType logicalOr() {
		return TokenType.TYPE_135;
	}

	public static TokenType bitAnd() {
		return TokenType.TYPE_139;
	}

	public static TokenType bitOr() {
		return TokenType.TYPE_137;
	}

	public static TokenType bitXor() {
		return TokenType.TYPE_138;
	}

	public static TokenType shiftLeft() {
		return TokenType.TYPE_148;
	}

	public static TokenType shiftRight() {
		return TokenType.TYPE_149;
	}

	public static TokenType compare() {
		return TokenType.TOKEN_34;
	}

	public static TokenType negate() {
		return TokenType.TOKEN_37;
	}

	public static TokenType not() {
		return TokenType.TOKEN_33;
	}

	public static TokenType abs() {
		return TokenType.TOKEN_38;
	}

	public static TokenType aggregateMax() {
		return TokenType.TYPE_35;
	}

	public static TokenType aggregateMin() {
		return TokenType.TYPE_36;
	}

	/**
	 * These return bare function names as strings, not tokens.
	 */
	public static String power() {
		return "pow";
	}

	public static String minimum() {
		return "min";
	}

	public static String maximum() {
		return "max";
	}

	public static String atan2() {
		return "atan2";
	}

	public static String hypot() {
		return "hypot";
	}

	public static String remainder() {
		return "remainder";
	}

	public static String copySign() {
		return "copySign";
	}

	public static String nextAfter() {
		return "nextAfter";
	}

	public static String fusedMultiplyAdd() {
		return "fusedMultiplyAdd";
	}

	public static String logBase() {
		return "logBase";
	}

	public static String dotProduct() {
		return "dotProduct";
	}

	public static String clamp() {
		return "clamp";
	}
}
