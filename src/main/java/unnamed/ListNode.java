/*
 * Gives list access to a node's children through TreeChildren, and also single access to its first
 * child as an operand. Reads wrap the children through NodeFactory. Writes store the raw tree
 * nodes of the operands given.
 */
package unnamed;

import java.util.List;

public class ListNode extends TypeNode implements ChildHolder {

	public ListNode(AstNode node) {
		super(node);
	}

	public List getChildren() {
		return TreeChildren.getChildren(TreeChildren.wrapTree(node));
	}

	/**
	 * Wraps only the first child, which is the same slot 0 that setNode replaces.
	 */
	public Operand getNode2() {
		return NodeFactory.create(node.getFirstChild());
	}

	public void setChildren(List items) {
		TreeChildren.setChildren(TreeChildren.wrapTree(node), items);
	}

	public void setNode(Operand node2) {
		// The operand must be a TypeNode, because its raw tree node is what goes into child slot
		// 0.
		final AstNode child = ((TypeNode) node2).getNode();
		node.setChild(0, child);
	}

}
