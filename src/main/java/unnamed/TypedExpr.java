/*
 * Marker subtype of Element2 for typed expressions; adds no members.
 */
package unnamed;

public interface TypedExpr extends Element2 { }
