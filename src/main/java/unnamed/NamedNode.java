/*
 * Gives access by position to a node with three child slots: a label at 0, a type at 1 and a body
 * at 2. Setters that take strings first parse them into expression trees. The nested Ref finds its
 * parts by child type rather than by position.
 */
package unnamed;

import org.SourceParser;

abstract class NamedNode extends AbstractTreeNode2 {

	/**
	 * The slot indexes below must match the order of children in the parsed node.
	 */
	private static final int LABEL_INDEX = 0;
	private static final int TYPE_INDEX = 1;
	private static final int NAME_INDEX = 2;

	public NamedNode(AstNode node) {
		super(node);
	}

	public String getLabel() {
		return NodeBuilder.textOf(childAt(LABEL_INDEX));
	}

	/**
	 * Reads the text of slot 1, the same node getType wraps, so setName and setType both change
	 * what this returns.
	 */
	public String getName() {
		return NodeBuilder.textOf(getTypeNode());
	}

	public Operand getType() {
		return NodeFactory.create(getTypeNode());
	}

	/**
	 * Parses the string into an expression tree and stores it in slot 1, replacing whatever type
	 * node was there.
	 */
	public void setName(String name) {
		final AstNode child = NodeUtil.parseExpression(name);
		setChildNode(child);
	}

	public void setLabel(final String type) {
		node.setChild(LABEL_INDEX, NodeUtil.parseExpression(type));
	}

	public void setType(ExprNode type) {
		setChildNode(nodeOf((Element2) type));
	}

	private AstNode childAt(final int index) {
		return (AstNode) node.getChild(index);
	}

	@Override
	protected Sized createNode() {
		return new TreeBuilder(childAt(NAME_INDEX));
	}

	private AstNode getTypeNode() {
		return childAt(TYPE_INDEX);
	}

	private void setChildNode(final AstNode type) {
		node.setChild(TYPE_INDEX, type);
	}

	/**
	 * Reference form: its name is the first child's text, its label comes from a TYPE_SPEC child,
	 * and its body is a BLOCK child.
	 */
	public static class Ref extends AbstractTreeNode2 implements NamedRef {
		public Ref(AstNode tree) {
			super(tree);
		}

		public String getName() {
			return node.getFirstChild().getText();
		}

		public String getLabel() {
			AstNode labels = NodeUtil.findChild(node, SourceParser.TYPE_SPEC);
			// Returns null when the node has no TYPE_SPEC child.
			return labels==null ? null : NodeUtil.textOf(labels.getFirstChild());
		}

		private AstNode getInner() {
			return NodeUtil.findChild(node, SourceParser.BLOCK);
		}

		@Override
		protected Sized createNode() {
			return new TreeBuilder(getInner());
		}
	}

}
