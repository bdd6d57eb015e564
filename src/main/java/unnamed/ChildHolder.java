/*
 * Operand whose child list can be read and replaced as a whole.
 */
package unnamed;

import java.util.List;

public interface ChildHolder extends Operand {

	List getChildren();

	void setChildren(List items);
}
