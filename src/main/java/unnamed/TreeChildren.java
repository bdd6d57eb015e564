/*
 * Static helpers that convert between a node's children and wrapped operands. getChildren wraps
 * each child through NodeFactory. setChildren clears the node and adds back the raw nodes of the
 * given wrappers, with delimiter tokens between them. ListHolder and ListNode call both on the
 * node that wrapTree returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.SourceParser;

public class TreeChildren {

	public static AstNode wrapTree(final AstNode treeNode) {
		return NodeBuilder.withType(treeNode, SourceParser.ARGS);
	}

	public static List getChildren(final AstNode treeNode) {
		// The list is sized to the child count up front. The result is unmodifiable, so callers
		// replace children through setChildren rather than by editing this list.
		final List children = new ArrayList(treeNode.getChildCount());
		final ChildIterator iterator = new ChildIterator(treeNode);
		while (iterator.hasNext()) {
			children.add(NodeFactory.create(iterator.next()));
		}
		return Collections.unmodifiableList(children);
	}

	public static void setChildren(final AstNode treeNode, final List children) {
		NodeBuilder.clearChildren(treeNode);
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			// Every list element must be a TypeNode; a different element throws only after the
			// node's children have already been cleared.
			TypeNode typeNode = (TypeNode) iterator.next();
			treeNode.addChild(typeNode.getNode());
			// every child but the last is followed by a separator and a closing token
			if (iterator.hasNext()) {
				treeNode.appendToken(DiagramModel.delimiter());
				treeNode.appendToken(DiagramModel.delimiterSpace());
			}
		}
	}
}
