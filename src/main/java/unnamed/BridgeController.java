/*
 * Expression marker holding an item list that takes appended operands and returns them by index.
 */
package unnamed;

import java.util.List;

public interface BridgeController extends ExprMarker {
	List getItems();

	void addItem(final Operand item);

	Operand getItem(int index);
}
