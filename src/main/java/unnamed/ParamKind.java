package unnamed;

/**
 * The accessor of a method, by the token type of its keyword: none, get or set.
 */
public enum ParamKind {
	PLAIN(0), PREFIXED(193), ALT_PREFIXED(194);

	final int type;

	ParamKind(int type) {
		this.type = type;
	}
}
