/*
 * Wraps an AST node as a TypeNode and adds nothing to it.
 */
package unnamed;

public class Type60Operand extends TypeNode {

	public Type60Operand(AstNode node) {
		super(node);
	}
}
