package unnamed;

public class BinaryNode extends TypeNode implements BinaryExpr {
    public BinaryNode(AstNode node) {
        super(node);
    }

    @Override
    public ExprNode getRight() {
        return QueryCompiler.compile(node.getSecondChild());
    }

    @Override
    public ExprNode getLeft() {
        return QueryCompiler.compile(node.getFirstChild());
    }
}
