package unnamed;

public class ExprPairNode extends TypeNode implements Pair {
    public ExprPairNode(AstNode tree) {
        super(tree);
    }

    public ExprNode getFirst() {
        return QueryCompiler.compile(node.getFirstChild());
    }

    public ExprNode getSecond() {
        return QueryCompiler.compile(node.getSecondChild());
    }
}
