/*
 * Reads and sets the visibility keyword among a modifiers node's children. The first child that
 * VisibilityConstants recognizes decides the result, and INTERNAL is the default. Setting replaces
 * that child, or else inserts a new keyword at the front.
 */
package unnamed;

import java.util.Locale;

public class StyleAccess {

	public static VisibilityConstants getStyle(AstNode modifiers) {
		for (ChildIterator itr = new ChildIterator(modifiers); itr.hasNext();) {
			VisibilityConstants style = VisibilityConstants.of(itr.next().getType());
			if (style != null) {
				return style;
			}
		}
		return VisibilityConstants.INTERNAL;
	}

	public static void setStyle(AstNode modifiers, VisibilityConstants style) {
		AstNode keyword = NodeBuilder.createToken(style.type, style.name().toLowerCase(Locale.ROOT));
		for (ChildIterator itr = new ChildIterator(modifiers); itr.hasNext();) {
			if (VisibilityConstants.of(itr.next().getType()) != null) {
				itr.replace(keyword);
				return;
			}
		}
		// A keyword inserted at the front gets a trailing token, which becomes its last token.
		keyword.token().setNext(DiagramModel.newToken());
		keyword.setLastToken(keyword.token().getNext());
		modifiers.insertChild(0, keyword);
	}
}
