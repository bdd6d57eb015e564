package unnamed;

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
		AstNode type = NodeUtil.findChild(node, 19);
		return type == null ? null : NodeUtil.getLabelText(type);
	}

	public void setKind(String type) {
		AstNode old = NodeUtil.findChild(node, 19);
		if (old != null && type == null) {
			node.deleteChild(node.indexOf(old));
		} else if (old != null) {
			node.replaceChild(old, NodeBuilder.createNode(type));
		} else if (type != null) {
			node.insertChildAfter(NodeUtil.findChild(node, 17), NodeBuilder.createNode(type));
		}
	}

	public BrowserDisposeListener getLabel() {
		return StyleAccess.getStyle(NodeUtil.findChild(node, 12));
	}

	public void setLabel(BrowserDisposeListener style) {
		StyleAccess.setStyle(NodeUtil.findChild(node, 12), (VisibilityConstants) style);
	}

	public boolean isFlag() {
		return isStatic(node);
	}

	public void setFlag(boolean flag) {
		setStatic(node, flag);
	}

	// The static modifier of a member declaration, the first of its modifiers when added.
	public static boolean isStatic(AstNode node) {
		return NodeUtil.findChild(NodeUtil.findChild(node, 12), 201) != null;
	}

	public static void setStatic(AstNode node, boolean flag) {
		AstNode modifiers = NodeUtil.findChild(node, 12);
		AstNode old = NodeUtil.findChild(modifiers, 201);
		if (old != null && !flag) {
			modifiers.deleteChild(modifiers.indexOf(old));
		} else if (old == null && flag) {
			AstNode keyword = NodeBuilder.createToken(201, "static");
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
		return getOwner().getName();
	}

	public void setSummary(String text) {
		getOwner().setName(text);
	}

	public Attributes getOwner() {
		return AttributeAccess.getAttributes(node);
	}
}
