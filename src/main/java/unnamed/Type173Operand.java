/*
 * A ListNode over the given AST node that also implements FunctionCall.
 */
package unnamed;

public class Type173Operand extends ListNode implements FunctionCall {
	public Type173Operand(AstNode node) {
		super(node);
	}
}
