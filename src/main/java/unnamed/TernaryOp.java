/*
 * An Operand subtype with no members of its own.
 */
package unnamed;

public interface TernaryOp extends Operand {
}
