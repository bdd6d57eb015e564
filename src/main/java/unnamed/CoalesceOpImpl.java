/*
 * Binds the CoalesceOp type to BinaryNode's behaviour over an AstNode.
 */
package unnamed;

public class CoalesceOpImpl extends BinaryNode implements CoalesceOp {
	public CoalesceOpImpl(AstNode node) {
		super(node);
	}
}
