/*
 * An Operand subtype that adds no members of its own.
 */
package unnamed;

public interface OperandKey extends Operand { }
