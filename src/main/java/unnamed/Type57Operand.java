/*
 * Wraps an AST node as a TypeNode and adds nothing to it.
 */
package unnamed;

public class Type57Operand extends TypeNode {

	public Type57Operand(AstNode node) {
		super(node);
	}
}
