/*
 * Wraps a member declaration node and reads or edits its parts by child type: TYPE_SPEC for the
 * type, MODIFIERS for visibility and static, and the doc comment through AttributeAccess and
 * DocAttributes. Every edit goes through AstNode child operations, so the linked tokens change
 * with the tree.
 */
package unnamed;

import org.SourceParser;

/**
 * A member declaration: annotations and modifiers first; its name, type, visibility, static flag and doc comment.
 */
public abstract class ElementBase extends NodeBase implements HookNode {

	public ElementBase(AstNode node) {
		super(node);
	}

	public abstract String getElementName();

	public abstract void setName(String name);

	public String getAlias() {
		return getElementName();
	}

	public void setAlias(String name) {
		setName(name);
	}

	public String getKind() {
		AstNode type = NodeUtil.findChild(node, SourceParser.TYPE_SPEC);
		return type == null ? null : NodeUtil.getLabelText(type);
	}

	public void setKind(String type) {
		AstNode old = NodeUtil.findChild(node, SourceParser.TYPE_SPEC);
		// A null type removes the old type, a non-null one replaces it, and a new type goes after
		// PARAMS; without PARAMS it becomes the first child.
		if (old != null && type == null) {
			node.deleteChild(node.indexOf(old));
		} else if (old != null) {
			node.replaceChild(old, NodeBuilder.createNode(type));
		} else if (type != null) {
			node.insertChildAfter(NodeUtil.findChild(node, SourceParser.PARAMS), NodeBuilder.createNode(type));
		}
	}

	public BrowserDisposeListener getLabel() {
		// The modifiers node is read as a style; setLabel needs a VisibilityConstants value or the
		// cast fails.
		return StyleAccess.getStyle(NodeUtil.findChild(node, SourceParser.MODIFIERS));
	}

	public void setLabel(BrowserDisposeListener style) {
		StyleAccess.setStyle(NodeUtil.findChild(node, SourceParser.MODIFIERS), (VisibilityConstants) style);
	}

	public boolean isFlag() {
		return isStatic(node);
	}

	public void setFlag(boolean flag) {
		setStatic(node, flag);
	}

	// The static modifier of a member declaration, the first of its modifiers when added.
	public static boolean isStatic(AstNode node) {
		return NodeUtil.findChild(NodeUtil.findChild(node, SourceParser.MODIFIERS), SourceParser.STATIC) != null;
	}

	public static void setStatic(AstNode node, boolean flag) {
		AstNode modifiers = NodeUtil.findChild(node, SourceParser.MODIFIERS);
		AstNode old = NodeUtil.findChild(modifiers, SourceParser.STATIC);
		if (old != null && !flag) {
			modifiers.deleteChild(modifiers.indexOf(old));
		} else if (old == null && flag) {
			// The keyword node's run is the keyword plus a fresh space, so inserting at index 0
			// writes "static " before other modifiers, and deleting it later removes the space
			// too.
			AstNode keyword = NodeBuilder.createToken(SourceParser.STATIC, "static");
			keyword.token().setNext(DiagramModel.newToken());
			keyword.setLastToken(keyword.token().getNext());
			modifiers.insertChild(0, keyword);
		}
	}

	public String getComment() {
		return AttributeAccess.getAttribute(node);
	}

	public String getTitle() {
		return getComment();
	}

	public void setTitle(String text) {
		AttributeAccess.setAttribute(node, text);
	}

	public String getSummary() {
		// Each call parses the comment anew; setSummary rewrites the whole comment with the new
		// description.
		return getOwner().getName();
	}

	public void setSummary(String text) {
		getOwner().setName(text);
	}

	public Attributes getOwner() {
		return AttributeAccess.getAttributes(node);
	}
}
