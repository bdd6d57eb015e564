/*
 * Default methods that edit a method declaration in place: its return type and parameters through
 * NodeAccessor and the PARAMS child, its get or set accessor, its modifiers and its body. Each
 * change is a child insert or delete on AstNode, or tokens inserted before the body's closing
 * token, so the source text follows the tree.
 */
package unnamed;

import java.util.List;

import org.SourceParser;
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
		AstNode type = NodeUtil.findChild(getNode(), SourceParser.TYPE_SPEC);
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
		AstNode params = NodeUtil.findChild(getNode(), SourceParser.PARAMS);
		for (int i = 0; i < params.getChildCount(); i++) {
			AstNode param = (AstNode) params.getChild(i);
			if (name.equals(new ParamNode(param).getValue1())) {
				// Before the node is deleted the delimiter next to it goes: the one after it
				// unless it is the last parameter, else the one before; a sole parameter has none.
				// Only the first match is removed.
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
	/**
	 * True when a STATIC modifier is present, returned as a Boolean.
	 */
	default Object getValue() {
		return NodeUtil.findChild(NodeUtil.findChild(getNode(), SourceParser.MODIFIERS), SourceParser.STATIC) != null;
	}
	// The accessor keyword goes after "function".
	default void setKind(ParamKind kind) {
		AstNode accessor = NodeUtil.findChild(getNode(), SourceParser.ACCESSOR);
		// No accessor counts as type 0; an unchanged kind returns at once.
		if ((accessor == null ? 0 : accessor.getFirstChild().getType()) == kind.type) {
			return;
		}
		if (accessor != null) {
			getNode().deleteChild(getNode().indexOf(accessor));
		}
		if (kind != ParamKind.PLAIN) {
			// The accessor clause is taken from a scratch parse of a tiny method and detached from
			// it, which unlinks its tokens, before it goes after MODIFIERS.
			AstNode clause = NodeUtil.findChild(NodeUtil.parseSpaced("function " + (kind == ParamKind.PREFIXED ? "get" : "set") + " x() {}"), SourceParser.ACCESSOR);
			clause.parentNode().deleteChild(clause.getChildIndex());
			getNode().insertChildAfter(NodeUtil.findChild(getNode(), SourceParser.MODIFIERS), clause);
		}
	}
	default void setEnabled(boolean value) {
		setModifier(SourceParser.FINAL, "final", value);
	}
	default void setReadOnly(boolean value) {
		setModifier(SourceParser.FINAL, "final", value);
	}
	// Appends a line of text to the body.
	default void addText(String text) {
		AstNode body = NodeUtil.findChild(getNode(), SourceParser.BLOCK);
		LinkedToken close = body.lastToken();
		LinkedToken newline = new LinkedToken(SourceParser.NL, "\n");
		newline.setChannel(Token.HIDDEN_CHANNEL);
		LinkedToken line = new LinkedToken(SourceParser.COMMENT, text);
		line.setChannel(Token.HIDDEN_CHANNEL);
		// Newline then text, both before the closing token, put the text on its own line right
		// above the brace; it enters only the token list, not the tree.
		close.insertBefore(newline);
		close.insertBefore(line);
	}
	private void setModifier(int type, String text, boolean value) {
		AstNode modifiers = NodeUtil.findChild(getNode(), SourceParser.MODIFIERS);
		AstNode modifier = NodeUtil.findChild(modifiers, type);
		if (value && modifier == null) {
			AstNode keyword = NodeBuilder.createToken(type, text);
			// addToken stretches the keyword's run over a trailing space; the keyword is appended
			// after any existing modifiers.
			keyword.addToken(DiagramModel.newToken());
			modifiers.appendChild(keyword);
		} else if (!value && modifier != null) {
			modifiers.deleteChild(modifiers.indexOf(modifier));
		}
	}
}
