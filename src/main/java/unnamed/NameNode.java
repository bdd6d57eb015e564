package unnamed;

/**
 * A compilation unit with a package: the package is its first child.
 */
public class NameNode extends NodeWrapper2 {

	public NameNode(AstNode tree) {
		super(tree);
	}

	public String getText() {
		return getMeta().getKey();
	}

	public void setText(String label) {
		getMeta().setKey(label);
	}

	public DetailBlock getRange() {
		return getMeta().getDetails();
	}

	public KeyedNode getMeta() {
		return new PropertyList(node.getFirstChild());
	}
}
