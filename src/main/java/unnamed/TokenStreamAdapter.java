/*
 * Wraps an ANTLR TokenSource and copies each token it yields into a LinkedToken that is chained to
 * the previous one, so tokens can later be walked and relinked in both directions. setSource swaps
 * the underlying source while the chain carries on, which is how SourceParser splices a nested
 * lexer into one parse.
 */
package unnamed;

import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;

public class TokenStreamAdapter implements TokenSource {
    private TokenSource source;
    /**
     * Tail of the chain; it stays null until the first token arrives, so that token gets a null
     * prev.
     */
    private LinkedToken lastToken = null;

    public TokenStreamAdapter(TokenSource source) {
        this.source = source;
    }

    @Override // org.antlr.runtime.TokenSource
    public Token nextToken() {
        LinkedToken node = toNode(this.source.nextToken());
        if (this.lastToken != null) {
            this.lastToken.setNext(node);
        }
        node.setPrev(this.lastToken);
        this.lastToken = node;
        return this.lastToken;
    }

    private LinkedToken toNode(Token token) {
        // Copies type, text, line, column, channel and token index; no other token fields are
        // carried over.
        LinkedToken linkedToken = new LinkedToken(token.getType(), token.getText());
        linkedToken.setLine(token.getLine());
        linkedToken.setCharPositionInLine(token.getCharPositionInLine());
        linkedToken.setChannel(token.getChannel());
        linkedToken.setTokenIndex(token.getTokenIndex());
        return linkedToken;
    }

    @Override // org.antlr.runtime.TokenSource
    public String getSourceName() {
        return this.source.getSourceName();
    }

    public TokenSource getSource() {
        return this.source;
    }

    public void setSource(TokenSource tokenSource) {
        this.source = tokenSource;
    }

    public void onToken(LinkedToken linkedToken) {
    }
}
