/*
 * An object literal field: the first child is the name and the last child is the value expression.
 */
package unnamed;

public class ObjectField extends NodeBase implements Named {

	public ObjectField(AstNode node) {
		super(node);
	}

	public String getName() {
		return node.getFirstChild().getText();
	}

	public ExprNode getOwner() {
		return NodeFactory.create(node.lastChild());
	}
}
