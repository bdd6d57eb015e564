/*
 * Wraps an AST node as a TypeNode with no added members.
 */
package unnamed;

public class Type163Operand extends TypeNode {

	public Type163Operand(AstNode node) {
		super(node);
	}
}
