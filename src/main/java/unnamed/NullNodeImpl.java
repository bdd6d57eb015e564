package unnamed;

public class NullNodeImpl extends TypeNode implements NullNode {

	public NullNodeImpl(Node2 node) {
		super(node);
	}

}
