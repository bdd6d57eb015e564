/*
 * Wraps a WHILE node whose first child holds the condition expression and whose second child must
 * be a BLOCK body. Condition edits parse or wrap a new expression and replace child 0 of the first
 * child, so AstNode splices its tokens.
 */
package unnamed;

import org.SourceParser;

public class LoopNode extends AbstractTreeNode2 implements NamedValueNode {

	private static final int ZERO_INDEX = 0;
	private static final int ONE_INDEX = 1;

	public LoopNode(AstNode node) {
		super(node);
		NodeBuilder.checkType(SourceParser.WHILE, node.getType());
	}

	private AstNode childAt(final int index) {
		return (AstNode) node.getChild(index);
	}

	@Override
	protected Sized createNode() {
		final AstNode child = getOperandNode();
		// A body of any other node type makes createNode throw GuardException.
		if (child.getType() != SourceParser.BLOCK) {
			throw new GuardException(errorMessage);
		}
		return new TreeBuilder(child);
	}

	private AstNode getOperandNode() {
		return childAt(1);
	}

	public String getValue() {
		return NodeBuilder.textOf(getExprNode().getFirstChild());
	}

	public Operand getExpr() {
		return NodeFactory.create(getExprNode().getFirstChild());
	}

	public void setValue(final String name) {
		// The text is parsed as an expression before it replaces the old one.
		final AstNode child = NodeUtil.parseExpression(name);
		getExprNode().setChild(0, child);
	}

	public void setExpr(Operand item) {
		getExprNode().setChild(0, nodeOf((Element2) item));
	}

	private AstNode getExprNode() {
		return node.getFirstChild();
	}

	public TypedExpr getRef() {
		return NodeWrap.wrap(getOperandNode());
	}

	private static final String errorMessage = "".intern();
}
