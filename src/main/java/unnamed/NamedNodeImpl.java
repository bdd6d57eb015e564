/*
 * A variable wrapper whose alias is its name; setting the alias rewrites the node's text.
 */
package unnamed;

public class NamedNodeImpl extends VariableImpl implements NamedAlias {
	public NamedNodeImpl(AstNode node) {
		super(node);
	}

	public String getAlias() {
		return getName();
	}

	public void setAlias(String str) {
		NodeUtil.setNodeText(node, str);
	}
}
