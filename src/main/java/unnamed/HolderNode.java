package unnamed;

/**
 * A method declaration.
 */
public interface HolderNode extends Element2 {

	String getElementName();

	void setName(String name);

	boolean hasFlag();

	default AstNode getParent() {
		return getNode().parent();
	}

	default AstNode getSource() {
		return getNode();
	}

	default String getTypeName() {
		AstNode type = NodeUtil.findChild(getNode(), 19);
		return type == null ? null : NodeUtil.getLabelText(type);
	}
}
