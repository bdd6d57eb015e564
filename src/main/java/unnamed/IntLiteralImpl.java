/*
 * Implements IntLiteral with TypeNode's behaviour, adding nothing beyond the constructor.
 */
package unnamed;

public class IntLiteralImpl extends TypeNode implements IntLiteral {

	public IntLiteralImpl(AstNode node) {
		super(node);
	}
}
