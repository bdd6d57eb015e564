package unnamed;

public class NameWrapper extends PropertyList {

	public NameWrapper(Node2 node) {
		super(node);
	}

	@Override
	protected Node2 getEntryNode() {
		return node;
	}

}
