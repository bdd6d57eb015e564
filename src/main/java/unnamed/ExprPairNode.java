/*
 * Two-child node viewed both as a Pair (first, second) and as a Conditional (left, right), with
 * both views reading the same two children.
 */
package unnamed;

public class ExprPairNode extends TypeNode implements Pair, Conditional {
    public ExprPairNode(AstNode tree) {
        super(tree);
    }

    public ExprNode getFirst() {
        return NodeFactory.create(node.getFirstChild());
    }

    public ExprNode getSecond() {
        return NodeFactory.create(node.getSecondChild());
    }

    public Operand getLeft() {
        return NodeFactory.create(node.getFirstChild());
    }

    /**
     * Writes child 0, so getFirst sees the new operand too; setRight likewise changes what
     * getSecond returns.
     */
    public void setLeft(Operand left) {
        node.setChild(0, left.getNode());
    }

    public Operand getRight() {
        return NodeFactory.create(node.getSecondChild());
    }

    public void setRight(Operand right) {
        node.setChild(1, right.getNode());
    }
}
