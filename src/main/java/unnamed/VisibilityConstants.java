package unnamed;

import org.SourceParser;

/**
 * The visibility of a declaration, by the token type of its modifier.
 */
public enum VisibilityConstants implements BrowserDisposeListener {
	DEFAULT(0), PUBLIC(SourceParser.PUBLIC), PRIVATE(SourceParser.PRIVATE), PROTECTED(SourceParser.PROTECTED), INTERNAL(SourceParser.INTERNAL), SPECIAL_KIND(SourceParser.INTERFACE);

	final int type;

	VisibilityConstants(int type) {
		this.type = type;
	}

	static VisibilityConstants of(int type) {
		for (VisibilityConstants style : values()) {
			if (style.type == type) {
				return style;
			}
		}
		return null;
	}
}
