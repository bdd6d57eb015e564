package unnamed;

/**
 * An Operand subtype with no members of its own.
 */
public interface Timestamp extends Operand { }
