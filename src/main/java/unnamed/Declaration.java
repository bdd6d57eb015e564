/*
 * Declares a typed, sized expression with source and target roots, left and right typed parts,
 * text and a value type.
 */
package unnamed;

public interface Declaration extends TypedExpr, Sized
{
	public abstract RootNode getTarget();

	public abstract RootNode getSource();

	public abstract TypedExpr getLeft();

	public abstract TypedExpr getRight();

	public abstract void setLeft(TypedExpr type);

	public abstract void setTarget(RootNode expr);

	public abstract String getText();

	public abstract ExprNode getValueType();

	public abstract void setText(String text);

	public abstract void setValueType(ExprNode node);
}
