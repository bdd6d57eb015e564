package unnamed;

import org.SourceParser;

/**
 * A method: annotations, modifiers, an optional get/set accessor, the name, parameters, return type and body.
 */
public class ElementImpl extends ElementBase implements HolderNode {

	public ElementImpl(AstNode node) {
		super(node);
	}

	public String getElementName() {
		return NodeUtil.findChild(node, SourceParser.IDENT).getText();
	}

	public void setName(String name) {
		NodeUtil.findChild(node, SourceParser.IDENT).token().setText(name);
	}

	// A getter; a setter of the same name has no flag.
	public boolean hasFlag() {
		AstNode accessor = NodeUtil.findChild(node, SourceParser.ACCESSOR);
		return accessor != null && accessor.getFirstChild().getType() == SourceParser.GET;
	}
}
