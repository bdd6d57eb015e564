package unnamed;

public enum TokenType {
	TOKEN_33(33, "!"), TOKEN_34(34, "~"), TOKEN_37(37, ""), TOKEN_38(38, ""), TOKEN_161(161, ""),
	TYPE_35(35, "++"), TYPE_36(36, "--"),
	TYPE_39(39, ">>>="), TYPE_80(80, "="), TYPE_122(122, "+="), TYPE_123(123, "-="), TYPE_124(124, "*="),
	TYPE_125(125, "/="), TYPE_126(126, "%="), TYPE_127(127, "&="), TYPE_128(128, "|="), TYPE_129(129, "^="),
	TYPE_130(130, "<<="), TYPE_131(131, ">>="),
	TYPE_135(135, "||"), TYPE_136(136, "&&"), TYPE_137(137, "|"), TYPE_138(138, "^"), TYPE_139(139, "&"),
	TYPE_140(140, "=="), TYPE_141(141, "!="), TYPE_144(144, "<"), TYPE_145(145, ">"), TYPE_146(146, "<="),
	TYPE_147(147, ">="), TYPE_148(148, "<<"), TYPE_149(149, ">>"), TYPE_150(150, ">>>"), TYPE_151(151, "+"),
	TYPE_152(152, "-"), TYPE_153(153, "*"), TYPE_154(154, "/"), TYPE_155(155, "%");

	final int type;
	final String text;

	TokenType(int type, String text) {
		this.type = type;
		this.text = text;
	}
}
