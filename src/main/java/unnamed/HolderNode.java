package unnamed;

import java.util.List;

import org.antlr.runtime.Token;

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
	default String getKey() {
		return getElementName();
	}
	default Object getValue() {
		return NodeUtil.findChild(NodeUtil.findChild(getNode(), 12), 201) != null;
	}
	// The accessor keyword goes after "function".
	default void setKind(ParamKind kind) {
		AstNode accessor = NodeUtil.findChild(getNode(), 30);
		if ((accessor == null ? 0 : accessor.getFirstChild().getType()) == kind.type) {
			return;
		}
		if (accessor != null) {
			getNode().deleteChild(getNode().indexOf(accessor));
		}
		if (kind != ParamKind.PLAIN) {
			AstNode clause = NodeUtil.findChild(NodeUtil.parseSpaced("function " + (kind == ParamKind.PREFIXED ? "get" : "set") + " x() {}"), 30);
			clause.parentNode().deleteChild(clause.getChildIndex());
			getNode().insertChildAfter(NodeUtil.findChild(getNode(), 12), clause);
		}
	}
	default void setEnabled(boolean value) {
		setModifier(203, "final", value);
	}
	default void setReadOnly(boolean value) {
		setModifier(203, "final", value);
	}
	// Appends a line of text to the body.
	default void addText(String text) {
		AstNode body = NodeUtil.findChild(getNode(), 20);
		LinkedToken close = body.lastToken();
		LinkedToken newline = new LinkedToken(180, "\n");
		newline.setChannel(Token.HIDDEN_CHANNEL);
		LinkedToken line = new LinkedToken(183, text);
		line.setChannel(Token.HIDDEN_CHANNEL);
		close.insertBefore(newline);
		close.insertBefore(line);
	}
	private void setModifier(int type, String text, boolean value) {
		AstNode modifiers = NodeUtil.findChild(getNode(), 12);
		AstNode modifier = NodeUtil.findChild(modifiers, type);
		if (value && modifier == null) {
			AstNode keyword = NodeBuilder.createToken(type, text);
			keyword.addToken(DiagramModel.newToken());
			modifiers.appendChild(keyword);
		} else if (!value && modifier != null) {
			modifiers.deleteChild(modifiers.indexOf(modifier));
		}
	}
}
