package unnamed;

/**
 * A field of an expression.
 */
public interface FieldAccess extends Operand {

	String getText();

	void setText(String text);

	ExprNode getExpr();

	void setExpr(ExprNode expr);
}
