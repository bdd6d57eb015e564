package unnamed;

public class NodeWrap {

	public static TypedExpr wrap(AstNode node) {
		switch (node.getType()) {
		case 20:
			return new TreeBuilder(node);
		case 87:
			return new AssignmentNode(node);
		case 103:
			return new LoopNode(node);
		case 104:
			return new ChildPairNode(node);
		}
		throw new IllegalArgumentException(NodeUtil.describe(node));
	}
}
