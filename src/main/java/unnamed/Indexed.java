package unnamed;

/**
 * Marks an expression carrying an integer index that can be read and set.
 */
public interface Indexed extends ExprMarker
{
	public abstract int getIndex();

	public abstract void setIndex(int i);
}
