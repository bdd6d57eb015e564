/*
 * Wraps an AST node as a TypeNode and adds nothing to it.
 */
package unnamed;

public class Type43Operand extends TypeNode {

	public Type43Operand(AstNode node) {
		super(node);
	}
}
