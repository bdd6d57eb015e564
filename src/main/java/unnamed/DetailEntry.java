package unnamed;

/**
 * A nested block of a package.
 */
public class DetailEntry extends NodeBase {

	public DetailEntry(AstNode node) {
		super(node);
	}
}
