/*
 * Creates a placeholder token on channel 999 and links it both ways with a tree node, so each can
 * reach the other.
 */
package unnamed;

import org.SourceParser;

public class HiddenTreeToken extends LinkedToken {
    private AstNode node;

    public HiddenTreeToken (AstNode node) {
        super (SourceParser.PLACEHOLDER, "");
        setChannel (999);
        this.node = node;
        node.setToken (this);
        node.setHiddenToken (this);
    }

    public AstNode getNode () {
        return node;
    }
}
