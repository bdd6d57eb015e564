/*
 * Wraps an AST node as a TypeNode and adds no behaviour.
 */
package unnamed;

public class Type39Operand extends TypeNode {

	public Type39Operand(AstNode node) {
		super(node);
	}
}
