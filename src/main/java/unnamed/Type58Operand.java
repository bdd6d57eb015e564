/*
 * Wraps an AST node as a TypeNode with no added members.
 */
package unnamed;

public class Type58Operand extends TypeNode {

	public Type58Operand(AstNode node) {
		super(node);
	}
}
