/*
 * A string literal wrapper whose behavior all comes from TypeNode.
 */
package unnamed;

public class StringLiteralImpl extends TypeNode implements StringLiteral {

	public StringLiteralImpl(AstNode node) {
		super(node);
	}
}
