/*
 * Treats an AstNode as a unary operation: the node's token type gives the operator kind and its
 * first child holds the single operand, both read and replaced in place.
 */
package unnamed;

public class UnaryNodeImpl extends TypeNode implements UnaryNode {

	public TokenType getKey() {
		return TokenTypes.fromType(node.getType());
	}

	public UnaryNodeImpl(AstNode target) {
		super(target);
	}

	public Operand getValue() {
		return NodeFactory.create(node.getFirstChild());
	}

	public void setKey(TokenType kind) {
		TokenTypes.applyType(kind, node.token());
	}

	public void setValue(Operand operand) {
		TypeNode opNode = (TypeNode)operand;
		node.setChild(0, opNode.getNode());
	}

}
