/*
 * A wrapper whose behavior all comes from TypeNode.
 */
package unnamed;

public class TernaryOpImpl extends TypeNode implements TernaryOp {

	public TernaryOpImpl(AstNode node) {
		super(node);
	}
}
