package unnamed;

public interface Declaration extends TypedExpr, Sized
{
	public abstract ExprBase getTarget();

	public abstract ExprBase getSource();

	public abstract TypedExpr getLeft();

	public abstract TypedExpr getRight();

	public abstract void setLeft(TypedExpr type);

	public abstract void setTarget(ExprBase expr);

	public abstract String getText();

	public abstract ExprNode getNode();

	public abstract void setText(String text);

	public abstract void setNode(ExprNode node);
}
