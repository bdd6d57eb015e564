/*
 * An Operand that also reports a name through getName.
 */
package unnamed;

public interface Variable extends Operand {

	String getName();
}
