/*
 * Wraps a compilation unit without a package. It has no text and refuses setText. Its declaration
 * is found in the second child, with a class checked before an interface, and its metadata wraps
 * that same child.
 */
package unnamed;

import org.SourceParser;

/**
 * A compilation unit without a package: its declarations are in the second child.
 */
public class ThrowingNode extends NodeWrapper2 {

	public ThrowingNode(AstNode tree) {
		super(tree);
	}

	public String getText() {
		return null;
	}

	public void setText(String label) {
		throw new UnsupportedOperationException(label);
	}

	public DetailBlock getRange() {
		AstNode type = NodeUtil.findChild(node.getSecondChild(), SourceParser.CLASS_DEF);
		if (type != null) {
			return new PrimaryDetail(type);
		}
		type = NodeUtil.findChild(node.getSecondChild(), SourceParser.INTERFACE_DEF);
		return type == null ? null : new SecondaryDetail(type);
	}

	public KeyedNode getMeta() {
		return new NameWrapper(node.getSecondChild());
	}
}
