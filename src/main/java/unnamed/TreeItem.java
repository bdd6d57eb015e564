package unnamed;

/**
 * A metadata tag: its name is the first child of the tag node.
 */
public class TreeItem extends NodeBase implements MutableNode {

	public TreeItem(AstNode node) {
		super(node);
	}

	public String getName() {
		return node.getFirstChild().getText();
	}

	public void setName(String name) {
		node.getFirstChild().token().setText(name);
	}
}
