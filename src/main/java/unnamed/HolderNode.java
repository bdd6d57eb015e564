package unnamed;

import java.util.List;

/**
 * A method declaration.
 */
public interface HolderNode extends AnnotationNode {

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

	default void setTypeName(String type) {
		new NodeAccessor(getNode()).setLabel(type);
	}

	default List<Options> getOptionList() {
		return new NodeAccessor(getNode()).listNodes();
	}

	default Options addOption(String name, String type) {
		return new NodeAccessor(getNode()).findNodePair(name, type);
	}

	// Removes the parameter of the given name.
	default void addValue(String name) {
		AstNode params = NodeUtil.findChild(getNode(), 17);
		for (int i = 0; i < params.getChildCount(); i++) {
			AstNode param = (AstNode) params.getChild(i);
			if (name.equals(new ParamNode(param).getValue1())) {
				if (params.getChildCount() - 1 > i) {
					NodeUtil.removeDelimiterAfter(param.following());
				} else if (i > 0) {
					NodeUtil.removeDelimiterBefore(param.preceding());
				}
				params.deleteChild(i);
				return;
			}
		}
	}
}
