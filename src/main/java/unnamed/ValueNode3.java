/*
 * Field-access view in which child 0 is the object expression and child 1 the field name token.
 */
package unnamed;

public class ValueNode3 extends TypeNode implements FieldAccess, QualifierRef {
    public ValueNode3(AstNode node) {
        super(node);
    }

    public String getText() {
        return NodeUtil.tokenText(node.getSecondChild());
    }

    public void setText(String text) {
        AstNode value = NodeBuilder.createName(text);
        node.replaceChild(1, value);
    }

    public ExprNode getExpr() {
        return NodeFactory.create(node.getFirstChild());
    }

    public void setExpr(ExprNode expr) {
        // Casts to TypeNode, so an expression of any other implementation throws
        // ClassCastException.
        AstNode node2 = ((TypeNode)expr).getNode();
        node.replaceChild(0, node2);
    }
}
