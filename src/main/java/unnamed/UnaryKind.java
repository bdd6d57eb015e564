/*
 * A LinkedToken subtype with no added behaviour, built from a type and text.
 */
package unnamed;

public class UnaryKind extends LinkedToken {

	public UnaryKind(int type, String text) {
		super(type, text);
	}
}
