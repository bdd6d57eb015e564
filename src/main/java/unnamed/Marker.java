/*
 * Empty interface that adds no members to ExprMarker.
 */
package unnamed;

public interface Marker extends ExprMarker {
}
