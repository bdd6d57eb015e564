/*
 * Operand exposing one inner ExprNode through getExpr.
 */
package unnamed;

public interface LengthOp extends Operand {
	ExprNode getExpr();
}
