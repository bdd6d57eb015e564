/*
 * Sized tree element that reports both a name and a label as text.
 */
package unnamed;

public interface NamedRef extends Sized, Element2 {

	String getName();

	String getLabel();
}
