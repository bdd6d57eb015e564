/*
 * Wraps a node whose first child is a BLOCK body and whose second child holds an expression in its
 * slot 0. getValue and getExpr read that slot as text or as an operand, setValue and setExpr
 * replace it, and getRef wraps the first child.
 */
package unnamed;

import org.SourceParser;

public class TypedNode extends AbstractTreeNode2 implements ValueNode {

	private static final int NAME_INDEX = 0;

	public TypedNode(AstNode node) {
		super(node);
	}

	@Override
	protected Sized createNode() {
		final AstNode child = getNameNode();
		// The Sized view is only built for a BLOCK first child; any other type throws
		// GuardException.
		if (child.getType() != SourceParser.BLOCK) {
			throw new GuardException(errorMessage);
		}
		return new TreeBuilder(child);
	}

	private AstNode getNameNode() {
		return node.getFirstChild();
	}

	public String getValue() {
		return NodeBuilder.textOf(getExprNode().getFirstChild());
	}

	public Operand getExpr() {
		return NodeFactory.create(getExprNode().getFirstChild());
	}

	private AstNode getExprNode() {
		return node.getSecondChild();
	}

	public void setValue(final String name) {
		final AstNode child = NodeUtil.parseExpression(name);
		// NAME_INDEX is 0, so setValue and setExpr write the same slot and the later call wins.
		getExprNode().setChild(NAME_INDEX, child);
	}

	public void setExpr(Operand item) {
		getExprNode().setChild(0, nodeOf((Element2) item));
	}

	public TypedExpr getRef() {
		return NodeWrap.wrap(getNameNode());
	}

	private static final String errorMessage = "".intern();

}
