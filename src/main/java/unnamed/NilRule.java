package unnamed;

/**
 * Edits of a nil (list) node: it has no tokens of its own, so what is appended goes after its last token.
 */
class NilRule extends Transformer {

	public void appendToken(AstNode node, LinkedToken token) {
		node.addToken(token);
	}

	public void insertChild(AstNode node, int index, AstNode child) {
		if (index >= node.getChildCount() && node.lastToken() != null) {
			node.addNode(child);
			return;
		}
		super.insertChild(node, index, child);
	}
}
