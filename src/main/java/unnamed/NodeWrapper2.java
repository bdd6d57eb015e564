package unnamed;

/**
 * A compilation unit over its tree.
 */
public abstract class NodeWrapper2 extends NodeBase implements SourceNode {

	public NodeWrapper2(AstNode tree) {
		super(tree);
	}
}
