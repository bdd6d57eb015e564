package unnamed;

/**
 * A {@code new} call: the class and its arguments.
 */
public interface FunctionCall extends ChildHolder {
}
