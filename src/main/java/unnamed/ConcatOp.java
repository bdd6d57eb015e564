/*
 * BinaryOp subtype that declares no members of its own.
 */
package unnamed;

public interface ConcatOp extends BinaryOp {
}
