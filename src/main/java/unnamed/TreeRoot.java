/*
 * Marks the TypedExpr that NodeFacade.getRoot returns; it declares no members.
 */
package unnamed;

public interface TreeRoot extends TypedExpr
{
}
