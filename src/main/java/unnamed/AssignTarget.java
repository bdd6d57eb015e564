/*
 * Operand subtype that declares no members of its own.
 */
package unnamed;

public interface AssignTarget extends Operand { }
