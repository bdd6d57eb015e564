/*
 * Pairs parser token types with operator text for NodeBuilder.fromType, which builds a
 * single-token node from them. The operators cover unary, increment, assignment, logical, bitwise,
 * comparison, shift and arithmetic forms.
 */
package unnamed;

import org.SourceParser;

public enum TokenType {
	/**
	 * Constants with empty text produce nodes whose token prints nothing.
	 */
	TOKEN_33(SourceParser.NOT, "!"), TOKEN_34(SourceParser.BNOT, "~"), TOKEN_37(SourceParser.T37, ""), TOKEN_38(SourceParser.T38, ""), TOKEN_161(SourceParser.T161, ""),
	TYPE_35(SourceParser.INC, "++"), TYPE_36(SourceParser.DEC, "--"),
	TYPE_39(SourceParser.ASSIGN_USHR, ">>>="), TYPE_80(SourceParser.ASSIGN, "="), TYPE_122(SourceParser.ASSIGN_PLUS, "+="), TYPE_123(SourceParser.ASSIGN_MINUS, "-="), TYPE_124(SourceParser.ASSIGN_STAR, "*="),
	TYPE_125(SourceParser.ASSIGN_DIV, "/="), TYPE_126(SourceParser.ASSIGN_MOD, "%="), TYPE_127(SourceParser.ASSIGN_AND, "&="), TYPE_128(SourceParser.ASSIGN_OR, "|="), TYPE_129(SourceParser.ASSIGN_XOR, "^="),
	TYPE_130(SourceParser.ASSIGN_SHL, "<<="), TYPE_131(SourceParser.ASSIGN_SHR, ">>="),
	TYPE_135(SourceParser.LOR, "||"), TYPE_136(SourceParser.LAND, "&&"), TYPE_137(SourceParser.BOR, "|"), TYPE_138(SourceParser.BXOR, "^"), TYPE_139(SourceParser.BAND, "&"),
	TYPE_140(SourceParser.EQ, "=="), TYPE_141(SourceParser.NE, "!="), TYPE_144(SourceParser.LT, "<"), TYPE_145(SourceParser.GT, ">"), TYPE_146(SourceParser.LE, "<="),
	TYPE_147(SourceParser.GE, ">="), TYPE_148(SourceParser.SHL, "<<"), TYPE_149(SourceParser.SHR, ">>"), TYPE_150(SourceParser.USHR, ">>>"), TYPE_151(SourceParser.PLUS, "+"),
	TYPE_152(SourceParser.MINUS, "-"), TYPE_153(SourceParser.STAR, "*"), TYPE_154(SourceParser.DIV, "/"), TYPE_155(SourceParser.MOD, "%");

	/**
	 * The parser token type given to the built node.
	 */
	final int type;
	/**
	 * The printed text of the built node's token.
	 */
	final String text;

	TokenType(int type, String text) {
		this.type = type;
		this.text = text;
	}
}
