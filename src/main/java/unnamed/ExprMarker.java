package unnamed;

/**
 * A marker interface for expressions.
 */
public interface ExprMarker extends ExprNode { }
