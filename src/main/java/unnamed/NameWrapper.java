/*
 * Property list whose entries are read directly from the wrapped node itself.
 */
package unnamed;

public class NameWrapper extends PropertyList {

	public NameWrapper(AstNode node) {
		super(node);
	}

	@Override
	protected AstNode getEntryNode() {
		return node;
	}

}
