/*
 * Typed expression that exposes a target operand, read-only.
 */
package unnamed;

public interface RefNode extends TypedExpr {

	Operand getTarget();
}
