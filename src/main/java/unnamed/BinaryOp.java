/*
 * Expression with a left and a right operand, each an ExprNode.
 */
package unnamed;

public interface BinaryOp extends ExprNode {
    ExprNode getLeft();
    ExprNode getRight();
}
