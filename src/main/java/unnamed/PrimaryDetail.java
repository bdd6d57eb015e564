package unnamed;

/**
 * A class declaration.
 */
public class PrimaryDetail extends AbstractTreeNode {

	public PrimaryDetail(AstNode node) {
		super(node);
	}
}
