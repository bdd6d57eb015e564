/*
 * Implements Identifier with all behaviour inherited from VariableImpl.
 */
package unnamed;

public class IdentifierImpl extends VariableImpl implements Identifier {
	public IdentifierImpl(AstNode node) {
		super(node);
	}
}
