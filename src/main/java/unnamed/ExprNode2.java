/*
 * Length-operation view whose single operand is the node's first child, wrapped by NodeFactory.
 */
package unnamed;

public class ExprNode2 extends TypeNode implements LengthOp {
    public ExprNode2(AstNode node) {
        super(node);
    }

    public ExprNode getExpr() {
        return NodeFactory.create(node.getFirstChild());
    }
}
