package unnamed;

/**
 * Declares an expression node composed of a first and a second expression.
 */
public interface Pair extends ExprNode
{
	public abstract ExprNode getFirst();

	public abstract ExprNode getSecond();
}
