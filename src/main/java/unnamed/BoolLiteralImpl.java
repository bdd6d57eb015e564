package unnamed;

public class BoolLiteralImpl extends TypeNode implements BoolLiteral {

	public BoolLiteralImpl(AstNode node) {
		super(node);
	}

	public boolean isEnabled() {
		return node.getType() == 166;
	}

	public void setEnabled(boolean enabled) {
		node.token().setType(enabled ? 166 : 167);
		node.token().setText(enabled ? "true" : "false");
	}
}
