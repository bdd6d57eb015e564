package unnamed;

/**
 * Edits of a node enclosed by an opening and a closing token: what is appended goes before the closing one.
 */
class TypeRule extends Transformer {
	private final int open;
	private final int close;

	TypeRule(int open, int close) {
		this.open = open;
		this.close = close;
	}

	public void appendToken(AstNode node, LinkedToken token) {
		LinkedToken first = node.firstToken();
		LinkedToken last = node.lastToken();
		if (first == null || first == last || first.getType() != open || last.getType() != close) {
			super.appendToken(node, token);
			return;
		}
		last.getPrev().setNext(token);
		token.setNext(last);
	}
}
