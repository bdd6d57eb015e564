/*
 * Declares kind constants on top of ExprMarker; each implementing class inherits them as static
 * fields.
 */
package unnamed;

public interface NodeKinds extends ExprMarker {
    public static final int KIND_NONE = 0;
    public static final int KIND_ARRAY = 0;
    public static final int KIND_MAP = 0;
    public static final int KIND_SET = 0;
    public static final int KIND_LIST = 0;
}
