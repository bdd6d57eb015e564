/*
 * Tree element that also reports a name as text.
 */
package unnamed;

public interface Symbol extends TreeElement {
	String getName();
}
