package unnamed;

public abstract class ElementBase extends NodeBase {

	public ElementBase(AstNode node) {
		super(node);
	}
}
