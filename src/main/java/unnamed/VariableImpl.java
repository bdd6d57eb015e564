package unnamed;

public class VariableImpl extends TypeNode implements Variable {

	public VariableImpl(Node2 node) {
		super(node);
	}

	public String getName() {
		return getNode().getText();
	}

}
