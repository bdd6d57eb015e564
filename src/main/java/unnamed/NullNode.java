/*
 * Tree element type that adds no members beyond TreeElement.
 */
package unnamed;

public interface NullNode extends TreeElement {

}
