package unnamed;

import org.SourceParser;
import org.antlr.runtime.Token;

/**
 * The documentation comment in front of a declaration.
 */
public class AttributeAccess {

	public static String getAttribute(AstNode node) {
		LinkedToken comment = findComment(node);
		return comment == null ? null : comment.getText();
	}

	public static void setAttribute(AstNode node, String text) {
		LinkedToken comment = findComment(node);
		if (comment != null) {
			// With a null text an existing comment is unlinked; otherwise only its text changes.
			if (text == null) {
				comment.getPrev().setNext(comment.getNext());
			} else {
				comment.setText(text);
			}
			return;
		}
		if (text == null) {
			return;
		}
		comment = new LinkedToken(SourceParser.COMMENT, text);
		comment.setChannel(Token.HIDDEN_CHANNEL);
		LinkedToken first = node.firstToken();
		LinkedToken indent = first.getPrev();
		// When the node is indented, the comment takes the indent's place and a copy of the indent
		// follows the newline, so a tab-indented declaration keeps its tab on both the comment
		// line and its own line.
		if (indent != null && indent.getType() == SourceParser.WS) {
			LinkedToken space = new LinkedToken(SourceParser.WS, indent.getText());
			space.setChannel(Token.HIDDEN_CHANNEL);
			indent.setNext(comment);
			comment.setNext(newline());
			comment.getNext().setNext(space);
			space.setNext(first);
		} else {
			if (indent != null) {
				indent.setNext(comment);
			}
			comment.setNext(newline());
			comment.getNext().setNext(first);
		}
	}

	public static Attributes getAttributes(AstNode node) {
		return new DocAttributes(node);
	}

	// The hidden /** comment before the first token, with only white space between.
	static LinkedToken findComment(AstNode node) {
		LinkedToken t = node.firstToken() == null ? null : node.firstToken().getPrev();
		while (t != null && (t.getType() == SourceParser.WS || t.getType() == SourceParser.NL)) {
			t = t.getPrev();
		}
		if (t != null && t.getType() == SourceParser.COMMENT && t.getText().startsWith("/**")) {
			return t;
		}
		return null;
	}

	private static LinkedToken newline() {
		LinkedToken token = new LinkedToken(SourceParser.NL, "\n");
		token.setChannel(Token.HIDDEN_CHANNEL);
		return token;
	}
}
