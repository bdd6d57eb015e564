/*
 * Reads a path target from a node by looking up typed children. getPath returns the text of a
 * TYPE_SPEC child, and getTarget wraps the first child of an ASSIGN child through NodeFactory.
 * Each of these returns null when the child is absent.
 */
package unnamed;

import org.SourceParser;

public class PathNode extends NodeBase implements PathTarget {
    public PathNode(AstNode astNode) {
        super(astNode);
    }

    @Override // unnamed.PathTarget
    public ExprNode getTarget() {
        AstNode findChild = NodeUtil.findChild(this.node, SourceParser.ASSIGN);
        if (findChild == null) {
            return null;
        }
        return NodeFactory.create(findChild.firstChild());
    }

    @Override // unnamed.PathTarget
    public String getText() {
        return this.node.getText();
    }

    @Override // unnamed.PathTarget
    public String getPath() {
        AstNode findChild = NodeUtil.findChild(this.node, SourceParser.TYPE_SPEC);
        if (findChild == null) {
            return null;
        }
        return NodeUtil.textOf(findChild);
    }
}
