package unnamed;

public class NodeWrap {

	public static TypedExpr wrap(AstNode node) {
		switch (node.getType()) {
		case 20:
			return new TreeBuilder(node);
		case 82:
		case 83:
			return new KeywordNode(node);
		case 87:
			return new AssignmentNode(node);
		case 103:
			return new LoopNode(node);
		case 104:
			return new ChildPairNode(node);
		case 210:
			return new CallNode(node);
		}
		throw new IllegalArgumentException(NodeUtil.describe(node));
	}
}
