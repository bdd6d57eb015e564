/*
 * Declares item access for an Operand: listing, appending and indexed lookup.
 */
package unnamed;

import java.util.List;

/**
 * An array literal.
 */
public interface ExprList extends Operand {

	List getItems();

	void addItem(ExprNode item);

	ExprNode getItem(int index);
}
