package unnamed;

/**
 * Edits a tree node and its tokens together: children and tokens go into the token list where the node holds them.
 */
class Transformer extends TreeTransformer {

	public void appendToken(AstNode node, LinkedToken token) {
		node.appendToken(token);
	}

	public void insertChild(AstNode node, int index, AstNode child) {
		node.insertChild(index, child);
	}

	// Puts the token before the index-th child, or after the children.
	public void insertToken(AstNode node, int index, LinkedToken token) {
		if (index >= node.getChildCount()) {
			appendToken(node, token);
			return;
		}
		LinkedToken before = ((AstNode) node.getChild(index)).firstToken();
		LinkedToken prev = before.getPrev();
		token.setNext(before);
		if (prev != null) {
			prev.setNext(token);
		}
		for (AstNode n = node; n != null; n = n.parentNode()) {
			if (n.firstToken() == before) {
				n.setFirstToken(token);
			}
		}
	}

	// Replaces the children from the index-th to the given last one with the replacement.
	public void replaceChildRange(AstNode node, int index, AstNode last, AstNode replacement) {
		for (int i = node.indexOf(last); i > index; i--) {
			node.deleteChild(i);
		}
		node.setChild(index, replacement);
	}

	public void replaceNode(AstNode node, AstNode replacement) {
		AstNode parent = node.parentNode();
		if (parent != null) {
			parent.replaceChild(node, replacement);
		}
	}

	public void setChild(AstNode node, int index, AstNode child) {
		node.setChild(index, child);
	}
}
