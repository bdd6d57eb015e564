package unnamed;

/**
 * A string literal.
 */
public interface StringLiteral extends ExprMarker {
}
