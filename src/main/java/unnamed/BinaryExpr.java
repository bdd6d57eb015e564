package unnamed;

public interface BinaryExpr extends ExprNode {
    ExprNode getLeft();
    ExprNode getRight();
}
