/*
 * Wraps a call node whose first child is the qualifier and whose second child holds the argument
 * list. Getters build wrappers through NodeFactory, and setters swap children in place. The second
 * and third operands are argument positions 0 and 1.
 */
package unnamed;

/**
 * A call of a two-argument function of Math.
 */
public class MathOpImpl extends ListCallImpl implements MathOp {

	public MathOpImpl(AstNode node) {
		super(node);
	}

	public QualifierRef getFirst() {
		return (QualifierRef) NodeFactory.create(node.getFirstChild());
	}

	public void setFirst(QualifierRef qualifier) {
		node.replaceChild(0, qualifier.getNode());
	}

	public Operand getSecond() {
		return NodeFactory.create((AstNode) args().getChild(0));
	}

	public void setSecond(Operand item) {
		args().replaceChild(0, item.getNode());
	}

	public Operand getThird() {
		return NodeFactory.create((AstNode) args().getChild(1));
	}

	public void setThird(Operand item) {
		args().replaceChild(1, item.getNode());
	}

	private AstNode args() {
		return node.getSecondChild();
	}
}
