package unnamed;

/**
 * A new Date call.
 */
public interface DateNode extends FunctionCall {
}
