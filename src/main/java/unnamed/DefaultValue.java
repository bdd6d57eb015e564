package unnamed;

/**
 * The undefined value.
 */
public interface DefaultValue extends ExprMarker {
}
