/*
 * Declares no members of its own, so it only joins TypedExpr.
 */
package unnamed;

public interface Reference extends TypedExpr { }
