/*
 * Keeps an ANTLR tree and its linked token list in step. A node's first and last tokens are
 * explicit or, while null, borrowed from its first and last child. Each insert, replace or delete
 * finds an anchor token, changes the tree, then splices or unlinks the child's token run beside
 * that anchor, moving any ancestor bound that sat there.
 */
package unnamed;

import org.SourceParser;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

/**
 * Tree node that knows the first and last of its tokens in the linked token list,
 * so that edits of the tree are made in the token list too.
 */
public class AstNode extends CommonTree {
	public static int mode;
	/**
	 * Null bounds are derived from the children by firstToken and lastToken.
	 */
	private LinkedToken firstToken;
	private LinkedToken lastToken;
	/**
	 * Set by appendToken so the next appended token or child follows it; appendChild clears it.
	 */
	private LinkedToken appended;
	private Object value;
	public LinkedToken operator;

	public AstNode(Token token) {
		super(token);
	}

	public AstNode(AstNode node) {
		super(node);
	}

	public LinkedToken token() {
		return (LinkedToken) token;
	}

	public LinkedToken mainToken() {
		return token();
	}

	public LinkedToken textToken() {
		return token();
	}

	// The expression in parentheses.
	public AstNode getInner() {
		return getFirstChild();
	}

	public void setToken(LinkedToken token) {
		this.token = token;
	}

	public void setHiddenToken(LinkedToken token) {
		firstToken = token;
		lastToken = token;
	}

	public LinkedToken firstToken() {
		// A childless node without an explicit bound gives null.
		if (firstToken == null && getChildCount() > 0) {
			return getFirstChild().firstToken();
		}
		return firstToken;
	}

	public LinkedToken lastToken() {
		if (lastToken == null && getChildCount() > 0) {
			return lastChild().lastToken();
		}
		return lastToken;
	}

	public LinkedToken following() {
		return lastToken().getNext();
	}

	public LinkedToken preceding() {
		return firstToken().getPrev();
	}

	public void setFirstToken(LinkedToken token) {
		firstToken = token;
	}

	public void setLastToken(LinkedToken token) {
		lastToken = token;
	}

	public AstNode getFirstChild() {
		return (AstNode) getChild(0);
	}

	public AstNode firstChild() {
		return getFirstChild();
	}

	public AstNode getSecondChild() {
		return (AstNode) getChild(1);
	}

	public AstNode lastChild() {
		return (AstNode) getChild(getChildCount() - 1);
	}

	public AstNode parentNode() {
		return (AstNode) getParent();
	}

	public AstNode parent() {
		return parentNode();
	}

	public AstNode getScope() {
		return this;
	}

	public int indexOf(AstNode child) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChild(i) == child) {
				return i;
			}
		}
		return -1;
	}

	public void appendChild(AstNode child) {
		// The anchor is taken before the tree change, since afterwards lastChild would be the new
		// child itself.
		LinkedToken after = appendPoint();
		appended = null;
		super.addChild(child);
		insertTokens(child, after);
	}

	// Puts the token after the children and the tokens appended before it; the next child goes after it.
	public void appendToken(LinkedToken token) {
		LinkedToken after = appendPoint();
		token.setNext(after.getNext());
		after.setNext(token);
		if (lastToken == after) {
			lastToken = token;
		}
		appended = token;
	}

	private LinkedToken appendPoint() {
		if (appended != null) {
			return appended;
		}
		return getChildCount() > 0 ? lastChild().lastToken() : firstOwnToken();
	}

	public void append(AstNode child) {
		appendChild(child);
	}

	public void addChild(AstNode child) {
		appendChild(child);
	}

	// Adds the child with its tokens after the node's last token.
	public void addNode(AstNode child) {
		// Anchors after the whole run, trailing tokens included; a node with no tokens adopts the
		// child's bounds instead of splicing.
		LinkedToken after = lastToken();
		super.addChild(child);
		if (after == null) {
			setFirstToken(child.firstToken());
			setLastToken(child.lastToken());
			return;
		}
		insertTokens(child, after);
	}

	public void attachNode(AstNode child) {
		appendChild(child);
	}

	public void addChild(LinkedToken token) {
		appendToken(token);
	}

	public void setChild(AstNode child) {
		appendChild(child);
	}

	public void insertChildAfter(AstNode previous, AstNode child) {
		if (previous == null) {
			insertChild(0, child);
			return;
		}
		// If previous is not a child, indexOf gives -1 and the child goes to index 0.
		insertChild(indexOf(previous) + 1, child);
	}

	public void insertChild(int index, AstNode child) {
		if (index >= getChildCount()) {
			appendChild(child);
			return;
		}
		LinkedToken after = index == 0 ? firstOwnToken() : ((AstNode) getChild(index - 1)).lastToken();
		super.insertChild(index, child);
		insertTokens(child, after);
	}

	public void setChild(int index, AstNode child) {
		AstNode old = (AstNode) getChild(index);
		// When the old child has no tokens or starts the list, the anchor is null and the new
		// child is not linked into the tokens.
		LinkedToken before = old.firstToken() == null ? null : old.firstToken().getPrev();
		removeTokens(old);
		super.setChild(index, child);
		insertTokens(child, before);
	}

	public void replaceChild(int index, AstNode child) {
		setChild(index, child);
	}

	public void replaceChild(AstNode old, AstNode child) {
		setChild(indexOf(old), child);
	}

	public Object deleteChild(int index) {
		removeTokens((AstNode) getChild(index));
		return super.deleteChild(index);
	}

	// The token after which a first child goes: the opening token of a block, else the token before the node.
	private LinkedToken firstOwnToken() {
		// Example: with firstToken { a first child goes right after {; with firstToken an IDENT a,
		// it goes after the token before a, and insertTokens then moves firstToken back to the
		// child's first token.
		LinkedToken first = firstToken;
		if (first == null && token() != null && token().getPrev() != null) {
			first = token();
		}
		if (first != null) {
			int type = first.getType();
			// A childless node whose own token already has tokens after it puts the child after
			// its lastToken.
			if (first == token && getChildCount() == 0 && lastToken != null) {
				return lastToken;
			}
			return type == SourceParser.LCURLY || type == SourceParser.LPAREN || type == SourceParser.LBRACK || first == token ? first : first.getPrev();
		}
		// With no own tokens the anchor is the last token of the nearest earlier sibling that has
		// one, else the parent's anchor; a root gives null.
		if (getParent() == null) {
			return null;
		}
		AstNode parent = parentNode();
		for (int i = parent.indexOf(this) - 1; i >= 0; i--) {
			LinkedToken last = ((AstNode) parent.getChild(i)).lastToken();
			if (last != null) {
				return last;
			}
		}
		return parent.firstOwnToken();
	}

	private void insertTokens(AstNode child, LinkedToken after) {
		LinkedToken first = child.firstToken();
		LinkedToken last = child.lastToken();
		// A tokenless child or a null anchor changes the tree only.
		if (first == null || after == null) {
			return;
		}
		LinkedToken next = after.getNext();
		after.setNext(first);
		last.setNext(next);
		for (AstNode n = this; n != null; n = n.parentNode()) {
			if (n.lastToken == after) {
				n.lastToken = last;
			}
			if (next != null && n.firstToken == next) {
				n.firstToken = first;
			}
		}
	}

	private void removeTokens(AstNode child) {
		LinkedToken first = child.firstToken();
		LinkedToken last = child.lastToken();
		if (first == null) {
			return;
		}
		LinkedToken prev = first.getPrev();
		LinkedToken next = last.getNext();
		// Bounds on the removed run move to its outer neighbours before the run is cut out and the
		// neighbours joined.
		for (AstNode n = this; n != null; n = n.parentNode()) {
			if (n.lastToken == last) {
				n.lastToken = prev;
			}
			if (n.firstToken == first) {
				n.firstToken = next;
			}
		}
		first.setPrev(null);
		last.setNext(null);
		if (prev != null) {
			prev.setNext(next);
		} else if (next != null) {
			next.setPrev(null);
		}
	}

	public void addToken(LinkedToken token) {
		LinkedToken last = lastToken();
		if (last == null) {
			setHiddenToken(token);
			return;
		}
		token.setNext(last.getNext());
		last.setNext(token);
		for (AstNode n = this; n != null; n = n.parentNode()) {
			// This node's lastToken always moves, so a derived bound becomes explicit; ancestors
			// that ended at the old last token follow.
			if (n.lastToken == last || n == this) {
				n.lastToken = token;
			}
		}
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Only CommonTree's copy constructor runs, so the copy starts with null bounds, appended and
	 * value.
	 */
	public Tree dupNode() {
		return new AstNode(this);
	}

	public boolean containsNode(AstNode node) {
		for (Tree n = node; n != null; n = n.getParent()) {
			if (n == this) {
				return true;
			}
		}
		return false;
	}

	public String toString() {
		return NodeBuilder.textOf(this);
	}
}
