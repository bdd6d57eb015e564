/*
 * Combines Element2, ExprNode and NodeBuilderChild into a single operand type.
 */
package unnamed;

public interface Operand extends Element2, ExprNode, NodeBuilderChild {
}
