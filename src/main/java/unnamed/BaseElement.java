/*
 * Declares a single accessor returning the element's name as text.
 */
package unnamed;

public interface BaseElement {

	String getName();
}
