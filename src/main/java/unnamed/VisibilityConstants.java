package unnamed;

/**
 * The visibility of a declaration, by the token type of its modifier.
 */
public enum VisibilityConstants implements BrowserDisposeListener {
	DEFAULT(0), PUBLIC(197), PRIVATE(198), PROTECTED(199), INTERNAL(200), SPECIAL_KIND(191);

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
