package unnamed;

/**
 * Marker interface adding no members to ExprMarker.
 */
public interface Base extends ExprMarker
{
}
