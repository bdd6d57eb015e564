package unnamed;

import java.util.Locale;

public class StyleAccess {

	public static Styles getStyle(AstNode modifiers) {
		for (ChildIterator itr = new ChildIterator(modifiers); itr.hasNext();) {
			Styles style = Styles.of(itr.next().getType());
			if (style != null) {
				return style;
			}
		}
		return Styles.INTERNAL;
	}

	public static void setStyle(AstNode modifiers, Styles style) {
		AstNode keyword = NodeBuilder.createToken(style.type, style.name().toLowerCase(Locale.ROOT));
		for (ChildIterator itr = new ChildIterator(modifiers); itr.hasNext();) {
			if (Styles.of(itr.next().getType()) != null) {
				itr.replace(keyword);
				return;
			}
		}
		keyword.token().setNext(TokenFactory.newToken());
		keyword.setLastToken(keyword.token().getNext());
		modifiers.insertChild(0, keyword);
	}
}
