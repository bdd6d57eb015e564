/*
 * Wraps an AST node as a TypeNode and adds no behaviour.
 */
package unnamed;

public class Type56Operand extends TypeNode {

	public Type56Operand(AstNode node) {
		super(node);
	}
}
