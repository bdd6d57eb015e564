/*
 * Variable whose name is the text of its own wrapped node.
 */
package unnamed;

public class VariableImpl extends TypeNode implements Variable {

	public VariableImpl(AstNode node) {
		super(node);
	}

	public String getName() {
		return getNode().getText();
	}

}
