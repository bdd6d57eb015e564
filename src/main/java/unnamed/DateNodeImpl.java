/*
 * Implements DateNode with all behaviour inherited from Type173Operand over an AstNode.
 */
package unnamed;

public class DateNodeImpl extends Type173Operand implements DateNode {
	public DateNodeImpl(AstNode node) {
		super(node);
	}
}
