/*
 * Declares no members of its own, so it carries only Operand's.
 */
package unnamed;

public interface QualifierRef extends Operand { }
