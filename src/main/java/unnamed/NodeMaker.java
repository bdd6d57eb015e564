package unnamed;

public class NodeMaker {

	// An empty block.
	public static AstNode createNode() {
		return NodeBuilder.createBlock(20, 63, "{", 64, "}");
	}
}
