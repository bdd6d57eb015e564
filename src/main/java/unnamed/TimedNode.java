package unnamed;

/**
 * An expression marker that holds a timestamp.
 */
public interface TimedNode extends ExprMarker {
    long getTimestamp();

    void setTimestamp(long time);
}
