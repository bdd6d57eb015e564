/*
 * Wraps an AST node as a TypeNode and adds no behaviour.
 */
package unnamed;

public class Type59Operand extends TypeNode {

	public Type59Operand(AstNode node) {
		super(node);
	}
}
