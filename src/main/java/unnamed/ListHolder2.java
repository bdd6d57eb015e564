package unnamed;

import java.util.List;

/**
 * Declares a typed expression holding a list of items that can be replaced.
 */
public interface ListHolder2 extends TypedExpr
{
	public abstract void setItems(List list);
	public abstract List getItems();
}
