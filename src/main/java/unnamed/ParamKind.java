package unnamed;

import org.SourceParser;

/**
 * The accessor of a method, by the token type of its keyword: none, get or set.
 */
public enum ParamKind {
	PLAIN(0), PREFIXED(SourceParser.GET), ALT_PREFIXED(SourceParser.SET);

	final int type;

	ParamKind(int type) {
		this.type = type;
	}
}
