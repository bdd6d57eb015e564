/*
 * Sized typed expression with a text value, an operand expression and a typed reference.
 */
package unnamed;

public interface ValueNode extends TypedExpr, Sized {

	String getValue();

	Operand getExpr();

	void setValue(String name);

	void setExpr(Operand item);

	TypedExpr getRef();

}
