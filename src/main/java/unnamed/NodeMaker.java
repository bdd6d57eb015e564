package unnamed;

import org.SourceParser;

public class NodeMaker {

	// An object literal field of the name and value.
	public static AstNode make(String name, AstNode value) {
		AstNode field = NodeBuilder.createNode(SourceParser.FIELD);
		field.addNode(NodeBuilder.createName(name));
		field.addToken(DiagramModel.typeMarker());
		field.addToken(DiagramModel.space());
		field.addNode(value);
		return field;
	}

	// An empty block.
	public static AstNode createNode() {
		return NodeBuilder.createBlock(SourceParser.BLOCK, SourceParser.LCURLY, "{", SourceParser.RCURLY, "}");
	}
}
