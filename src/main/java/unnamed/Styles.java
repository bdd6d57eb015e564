package unnamed;

/**
 * The visibility of a declaration, by the token type of its modifier.
 */
public enum Styles {
	PUBLIC(197), PRIVATE(198), PROTECTED(199), INTERNAL(200);

	final int type;

	Styles(int type) {
		this.type = type;
	}

	static Styles of(int type) {
		for (Styles style : values()) {
			if (style.type == type) {
				return style;
			}
		}
		return null;
	}
}
