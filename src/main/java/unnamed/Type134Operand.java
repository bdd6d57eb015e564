/*
 * Wraps an AST node as a TypeNode and adds nothing to it.
 */
package unnamed;

public class Type134Operand extends TypeNode {

	public Type134Operand(AstNode node) {
		super(node);
	}
}
