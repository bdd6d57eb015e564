/*
 * TypedExpr subtype that declares no members of its own.
 */
package unnamed;

public interface LiteralBase extends TypedExpr { }
