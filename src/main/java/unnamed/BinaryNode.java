/*
 * Binary operation view over a node: the left operand is the first child and the right operand the
 * second, and NodeFactory wraps each one anew on every call.
 */
package unnamed;

public class BinaryNode extends TypeNode implements BinaryOp {
    public BinaryNode(AstNode node) {
        super(node);
    }

    @Override
    public ExprNode getRight() {
        return NodeFactory.create(node.getSecondChild());
    }

    @Override
    public ExprNode getLeft() {
        return NodeFactory.create(node.getFirstChild());
    }
}
