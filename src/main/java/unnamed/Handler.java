/*
 * Lets the parser build AstNodes over LinkedTokens so trees and the token list can be edited
 * together.
 */
package unnamed;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;

/**
 * Tree adaptor of the parsers: makes AstNodes and gives each rule's node its first and last token.
 */
public class Handler extends CommonTreeAdaptor {

	public Object create(Token payload) {
		return new AstNode(payload);
	}

	public Token createToken(int tokenType, String text) {
		return new LinkedToken(tokenType, text);
	}

	public Token createToken(Token fromToken) {
		// Copies type, text, line and column only.
		LinkedToken token = new LinkedToken(fromToken.getType(), fromToken.getText());
		token.setLine(fromToken.getLine());
		token.setCharPositionInLine(fromToken.getCharPositionInLine());
		return token;
	}

	public void setTokenBoundaries(Object t, Token startToken, Token stopToken) {
		if (t == null || startToken == null || stopToken == null) {
			return;
		}
		AstNode node = (AstNode) t;
		// An EOF stop is replaced by the token before it, so EOF never ends a node's run; an empty
		// rule, whose stop precedes its start, keeps null bounds and so borrows them from its
		// children.
		if (stopToken.getType() == Token.EOF) {
			stopToken = ((LinkedToken) stopToken).getPrev();
		}
		if (stopToken == null || stopToken.getTokenIndex() < startToken.getTokenIndex()) {
			return;
		}
		node.setFirstToken((LinkedToken) startToken);
		node.setLastToken((LinkedToken) stopToken);
	}
}
