/*
 * Joins TypedExpr and Sized into one type, adding no members.
 */
package unnamed;

public interface RootNode extends TypedExpr, Sized { }
