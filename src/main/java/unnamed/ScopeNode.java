package unnamed;

import java.util.List;

/**
 * Declares a typed scope that looks up declarations by name and exposes its table, its entries and
 * a settable owner.
 */
public interface ScopeNode extends TypedExpr
{
	public abstract DeclaredNamed lookup(String name);

	public abstract SelectorNode getTable();

	public abstract ExprNode getOwner();

	public abstract void setOwner(ExprNode node);

	public abstract List getEntries();
}
