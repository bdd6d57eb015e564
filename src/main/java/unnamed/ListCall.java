package unnamed;

/**
 * A call: the callee and its arguments.
 */
public interface ListCall extends ChildHolder {
}
