/*
 * Marker interface that combines Sized and Element2 and adds no members of its own.
 */
package unnamed;

public interface CompositeNode extends Sized, Element2 {
}
