/*
 * Reads and replaces a node's children as an item list, both through the node view that
 * TreeChildren.wrapTree returns.
 */
package unnamed;

import java.util.List;

public class ListHolder extends TypeNode implements ListHolder2 {

	public ListHolder(AstNode node) {
		super(node);
	}

	public List getItems() {
		return TreeChildren.getChildren(TreeChildren.wrapTree(node));
	}

	public void setItems(List items) {
		TreeChildren.setChildren(TreeChildren.wrapTree(node), items);
	}

}
