package unnamed;

public class ExprPairNode extends TypeNode implements Pair {
    public ExprPairNode(AstNode tree) {
        super(tree);
    }

    public ExprNode getFirst() {
        return NodeFactory.create(node.getFirstChild());
    }

    public ExprNode getSecond() {
        return NodeFactory.create(node.getSecondChild());
    }
}
