/*
 * Reference whose name and expression both come from the first child.
 */
package unnamed;

public class NameNode2 extends NodeBase implements Reference {
    public NameNode2(AstNode tree) {
        super(tree);
    }

    public ExprNode getExpr() {
        return NodeFactory.create(node.getFirstChild());
    }

    public String getName() {
        return NodeUtil.tokenText(node.getFirstChild());
    }

    public void setName(String text) {
        // A freshly built name node replaces child 0, so later getExpr and getName calls see it.
        AstNode node2 = NodeBuilder.createName(text);
        node.replaceChild(0, node2);
    }
}
