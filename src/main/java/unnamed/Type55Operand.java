/*
 * Wraps an AST node as a TypeNode with no added members.
 */
package unnamed;

public class Type55Operand extends TypeNode {

	public Type55Operand(AstNode node) {
		super(node);
	}
}
