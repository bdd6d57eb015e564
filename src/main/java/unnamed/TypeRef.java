/*
 * Declares no members beyond Operand; it only narrows the type.
 */
package unnamed;

public interface TypeRef extends Operand { }
