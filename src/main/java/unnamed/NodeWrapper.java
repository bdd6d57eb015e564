package unnamed;

/**
 * A wrapper of a declaration node that keeps its node to itself.
 */
public class NodeWrapper {
	protected AstNode node;

	public NodeWrapper(AstNode node) {
		this.node = node;
	}

	protected AstNode getNode() {
		return node;
	}

	protected AstNode toNode(Element2 element) {
		return element.getNode();
	}

	public boolean equals(Object obj) {
		return obj instanceof NodeWrapper && node == ((NodeWrapper) obj).node;
	}

	public int hashCode() {
		return node.hashCode();
	}
}
