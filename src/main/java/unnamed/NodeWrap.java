/*
 * Maps a statement node to its wrapper by token type. Block, var or const, if, while, do and for
 * each get their own class. Any other type throws IllegalArgumentException carrying the node's
 * description.
 */
package unnamed;

import org.SourceParser;

public class NodeWrap {

	public static TypedExpr wrap(AstNode node) {
		switch (node.getType()) {
		case SourceParser.BLOCK:
			return new TreeBuilder(node);
		case SourceParser.VAR:
		case SourceParser.CONST:
			return new KeywordNode(node);
		case SourceParser.IF:
			return new AssignmentNode(node);
		case SourceParser.WHILE:
			return new LoopNode(node);
		case SourceParser.DO:
			return new ChildPairNode(node);
		case SourceParser.FOR:
			return new CallNode(node);
		}
		throw new IllegalArgumentException(NodeUtil.describe(node));
	}
}
