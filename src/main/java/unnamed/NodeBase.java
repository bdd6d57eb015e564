/*
 * Common base that holds the wrapped AstNode, returns it from getNode and prints it through
 * NodeUtil.describe.
 */
package unnamed;

public abstract class NodeBase implements Element2 {
    protected AstNode node;
    /**
     * Global flag: while it is set, SourceParser.rewriteTree increments its static rewriteCount.
     */
    public static boolean traceEnabled;

    public NodeBase(AstNode astNode) {
        this.node = astNode;
    }

    @Override // unnamed.Element2
    public AstNode getNode() {
        return this.node;
    }

    public String toString() {
        return NodeUtil.describe(this.node);
    }

    protected static AstNode nodeOf(Element2 element2) {
        // The cast is unchecked, so an Element2 that is not a NodeBase throws ClassCastException.
        NodeBase nodeBase = (NodeBase) element2;
        return nodeBase.getNode();
    }
}
