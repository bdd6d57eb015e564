package unnamed;

/**
 * A number literal.
 */
public interface IntLiteral extends ExprMarker {
}
