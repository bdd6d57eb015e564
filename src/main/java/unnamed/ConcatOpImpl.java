/*
 * Binds the ConcatOp type to BinaryNode's behaviour over an AstNode.
 */
package unnamed;

public class ConcatOpImpl extends BinaryNode implements ConcatOp {
	public ConcatOpImpl(AstNode node) {
		super(node);
	}
}
