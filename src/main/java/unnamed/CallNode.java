package unnamed;

public class CallNode extends NamedNode implements NamedTypeElement {

	public CallNode(Node2 node) {
		super(node);
	}

}
