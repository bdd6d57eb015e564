/*
 * Expression marker carrying a boolean flag, read by isEnabled and changed by setEnabled.
 */
package unnamed;

public interface BoolLiteral extends ExprMarker {

	boolean isEnabled();

	void setEnabled(boolean enabled);
}
