/*
 * Returns the first child's text passed through NodeUtil.escape, recomputed on every call rather
 * than cached.
 */
package unnamed;

/**
 * Encapsulates escaped string text.
 */
public class EscapedTextNode extends NodeBase implements QualifiedBase {
    public EscapedTextNode(AstNode tree) {
        super(tree);
    }

    public String getEscapedText() {
        return NodeUtil.escape(node.getFirstChild().getText());
    }
}
