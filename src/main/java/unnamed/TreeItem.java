/*
 * Keeps a META_PARAMS child of the node as a parenthesised parameter list. Setters append string,
 * number, boolean or key-value pair children to it, and readers turn those children back into Java
 * values through toObject. ensureRoot creates the list on the first append. Readers treat a
 * missing list as empty: getChildren gives an empty list and getAttribute gives null. reset
 * removes the whole list, so the next append starts a new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.SourceParser;

public class TreeItem extends TypeNode implements MutableNode, ValueSink {

	/**
	 * By index, these are the FALSE token text, the TRUE token text, the value returned for a NULL
	 * node, and the prefix of the error for an unsupported node type.
	 */
	private static final String[] STRINGS = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	// Reverses the position-keyed XOR applied to the embedded string constants.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 7;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 52;
					break;
				default:
					key = 108;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}


	public TreeItem(AstNode target) {
		super(target);
	}

	public void setLevel(int percent) {
		// Appends the number as a NUMBER node: 40 becomes a child whose text is "40".
		appendChild(makeIntNode(percent));
	}

	/**
	 * Builds a new mutable list on each call, converting every child with toObject, so one child
	 * of an unsupported type makes the whole call throw GuardException.
	 */
	public List getChildren() {
		AstNode editor = currentNode();
		if (editor == null) {
			return Collections.EMPTY_LIST;
		}
		List<Object> list = new ArrayList<>();
		ChildIterator iterator = new ChildIterator(editor);
		while (iterator.hasNext()) {
			AstNode child = iterator.next();
			list.add(toObject(child));
		}
		return list;
	}

	public void reset() {
		// With no parameter list present this does nothing; otherwise the list is deleted from
		// this node.
		AstNode editor = currentNode();
		if (editor == null) {
			return;
		}
		int index = node.indexOf(editor);
		node.deleteChild(index);
	}

	/**
	 * Maps a child by token type: TRUE and FALSE to the Boolean constants, NUMBER to an Integer,
	 * STRING to its unquoted text, ASSIGN to a TextValue over the pair, and NULL to the third
	 * constant. Any other type throws GuardException naming the node.
	 */
	private static Object toObject(AstNode target) {
		switch (target.getType()) {
			case SourceParser.TRUE: {
				return Boolean.TRUE;
			}
			case SourceParser.ASSIGN: {
				return new TextValue(target);
			}
			case SourceParser.FALSE: {
				return Boolean.FALSE;
			}
			case SourceParser.NUMBER: {
				// Integer.valueOf throws NumberFormatException for text outside the int range,
				// such as 3000000000, or for text with a fractional part.
				return Integer.valueOf(target.getText());
			}
			case SourceParser.STRING: {
				return NodeBuilder.unquote(target.getText());
			}
			case SourceParser.NULL: {
				return TreeItem.STRINGS[2];
			}
			default: {
				throw new GuardException(TreeItem.STRINGS[3] + NodeBuilder.toDisplayString(target));
			}
		}
	}

	private AstNode makeStringNode(String name) {
		return NodeBuilder.createNode(SourceParser.STRING, TextUtil.quote(name));
	}

	/**
	 * Builds a key-value pair: an ASSIGN node holding the key as an IDENT child, then an ASSIGN
	 * token with empty text, which is also stored as the pair's operator, then the value node.
	 * getAttribute reads the key from the first child and the value from the last.
	 */
	private void addNamedChild(String k, AstNode target) {
		AstNode pair = NodeBuilder.createEmpty(SourceParser.ASSIGN);
		pair.addNode(NodeBuilder.createNode(SourceParser.IDENT, k));
		UnaryKind unaryKind = new UnaryKind(SourceParser.ASSIGN, "");
		pair.addToken(unaryKind);
		pair.operator = unaryKind;
		pair.addNode(target);
		appendChild(pair);
	}

	private AstNode makeIntNode(int percent) {
		return NodeBuilder.createNode(SourceParser.NUMBER, String.valueOf(percent));
	}

	private AstNode makeBoolNode(boolean flag) {
		if (flag) { return NodeBuilder.createNode(SourceParser.TRUE, TreeItem.STRINGS[1]); }
		return NodeBuilder.createNode(SourceParser.FALSE, TreeItem.STRINGS[0]);
	}

	private void appendChild(AstNode target) {
		AstNode editor = ensureRoot();
		// The separator and space tokens go only before the second and later children, so the
		// first child follows the opening token directly.
		if (editor.getChildCount() > 0) {
			editor.addToken(DiagramModel.separator());
			editor.addToken(DiagramModel.space());
		}
		editor.addNode(target);
	}

	public String getName() {
		// Reads the text of the node's first child; setName changes the main token of that same
		// child.
		return node.firstChild().getText();
	}

	public void appendString(String name) {
		appendChild(makeStringNode(name));
	}

	public void setEnabled(boolean flag) {
		appendChild(makeBoolNode(flag));
	}

	private AstNode currentNode() {
		// Returns null until ensureRoot has added the list.
		return NodeBuilder.findChild(node, SourceParser.META_PARAMS);
	}

	public void setName(String name) {
		node.firstChild().mainToken().setText(name);
	}

	public void setAttribute(String k, String value) {
		addNamedChild(k, makeStringNode(value));
	}

	public void setIntAttribute(String k, int value) {
		addNamedChild(k, makeIntNode(value));
	}

	static Object toValue(AstNode target) {
		return toObject((AstNode)target);
	}

	public void setBooleanAttribute(String k, boolean value) {
		addNamedChild(k, makeBoolNode(value));
	}

	private AstNode ensureRoot() {
		AstNode editor = currentNode();
		if (editor == null) {
			// The new list gets LPAREN and RPAREN tokens with empty text and is added after the
			// node's existing children.
			editor = NodeBuilder.createBlock(SourceParser.META_PARAMS, SourceParser.LPAREN, "", SourceParser.RPAREN, "");
			node.addNode(editor);
		}
		return editor;
	}

	/**
	 * Scans the list in order and returns the value of the first pair whose key matches, so when
	 * repeated setters add the same key, the earliest pair wins. Non-pair children are skipped,
	 * and null means there is no list or no match.
	 */
	public Object getAttribute(String k) {
		AstNode editor = currentNode();
		if (editor == null) {
			return null;
		}
		ChildIterator iterator = new ChildIterator(editor);
		while (iterator.hasNext()) {
			AstNode pair = iterator.next();
			if (pair.getType() == SourceParser.ASSIGN && pair.firstChild().getText().equals(k)) {
				return toObject(pair.lastChild());
			}
		}
		return null;
	}

}
