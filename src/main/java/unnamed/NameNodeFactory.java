package unnamed;

public class NameNodeFactory {

	// A metadata tag node without parameters.
	public static AstNode createNode(String name) {
		AstNode tag = NodeBuilder.createGroup(10, 116, "[", 117, "]");
		tag.appendChild(NodeBuilder.createName(name));
		return tag;
	}
}
