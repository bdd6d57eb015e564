/*
 * Wraps one parameter node. A leading ELLIPSIS child marks a rest parameter and moves the name to
 * the second child. The type spec goes through NodeAccessor's helpers, and the default value is an
 * ASSIGN child that is added, replaced or removed.
 */
package unnamed;

import org.SourceParser;

public class ParamNode extends NodeBase implements Options {

	public ParamNode(AstNode node) {
		super(node);
	}

	private AstNode getNameNode() {
		// A rest parameter starts with the ellipsis token, so its name is the second child.
		return isEnabled() ? node.getSecondChild() : node.getFirstChild();
	}

	public String getValue1() {
		return getNameNode().getText();
	}

	public void setValue1(String s) {
		getNameNode().token().setText(s);
	}

	public String getValue2() {
		return NodeAccessor.typeOf(node);
	}

	public void setValue2(String s) {
		// A new type spec is placed right after the name node.
		NodeAccessor.setType(node, getNameNode(), s);
	}

	public String getValue3() {
		return NodeUtil.textOf(node);
	}

	public boolean isEnabled() {
		return node.getFirstChild().getType() == SourceParser.ELLIPSIS;
	}

	public String getValue4() {
		AstNode value = NodeUtil.findChild(node, SourceParser.ASSIGN);
		return value == null ? null : NodeUtil.textOf(value.getFirstChild());
	}

	public void setValue4(String s) {
		AstNode old = NodeUtil.findChild(node, SourceParser.ASSIGN);
		if (s == null) {
			if (old != null) {
				node.deleteChild(old.getChildIndex());
			}
			return;
		}
		// Builds "= " followed by the parsed expression; "5" gives "= 5".
		AstNode value = NodeBuilder.createToken(SourceParser.ASSIGN, "=");
		value.addToken(DiagramModel.space());
		value.addNode(NodeUtil.parseExpression(s));
		if (old != null) {
			node.replaceChild(old, value);
			return;
		}
		// Only a newly appended value gets a space in front; a replaced value takes the old one's
		// place.
		NodeUtil.setIndent(value, " ");
		node.appendChild(value);
	}
}
