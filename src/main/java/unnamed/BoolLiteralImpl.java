/*
 * Boolean literal whose value is its token type; setEnabled rewrites type and text together so
 * source and tree agree.
 */
package unnamed;

import org.SourceParser;

public class BoolLiteralImpl extends TypeNode implements BoolLiteral {

	public BoolLiteralImpl(AstNode node) {
		super(node);
	}

	public boolean isEnabled() {
		return node.getType() == SourceParser.TRUE;
	}

	public void setEnabled(boolean enabled) {
		node.token().setType(enabled ? SourceParser.TRUE : SourceParser.FALSE);
		node.token().setText(enabled ? "true" : "false");
	}
}
