package unnamed;

/**
 * An interface declaration.
 */
public class SecondaryDetail extends AbstractTreeNode {

	public SecondaryDetail(AstNode node) {
		super(node);
	}
}
