package unnamed;

/**
 * Declares an element with a name and an owning expression node.
 */
public interface Named extends Element2
{
	public abstract String getName();

	public abstract ExprNode getOwner();
}
