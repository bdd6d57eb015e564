/*
 * Reads and edits the parameter list and the return type spec of a method node. listNodes wraps
 * each PARAMS child as a ParamNode, and the lookups scan that list. Adding a parameter parses it,
 * appends it to PARAMS with a comma and space when others exist, and returns its wrapper. Type
 * edits go through the static typeOf and setType, which ParamNode also uses for parameter types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.SourceParser;

/**
 * The parameters and return type of a method node.
 */
public class NodeAccessor extends NodeBase {

	public NodeAccessor(AstNode node) {
		super(node);
	}

	private AstNode getParams() {
		return NodeUtil.findChild(node, SourceParser.PARAMS);
	}

	public List listNodes() {
		List params = new ArrayList();
		ChildIterator iterator = new ChildIterator(getParams());
		while (iterator.hasNext()) {
			params.add(new ParamNode(iterator.next()));
		}
		return Collections.unmodifiableList(params);
	}

	public Options findNodeByKey(String name) {
		for (Object param : listNodes()) {
			// This is a linear scan that returns the first parameter with a matching name, or null
			// when none matches.
			if (((Options) param).getValue1().equals(name)) {
				return (Options) param;
			}
		}
		return null;
	}

	public Options findNode(String name) {
		return findNodePair(name, null);
	}

	public Options findNodePair(String name, String type) {
		// With no type the parameter parses as a bare name; name x with type int parses "x:int".
		AstNode param = NodeUtil.parseChecked(type == null ? name : name + ":" + type);
		AstNode params = getParams();
		// Delimiter tokens only go between parameters, so the first parameter gets none.
		if (params.getChildCount() > 0) {
			params.appendToken(DiagramModel.delimiter());
			params.appendToken(DiagramModel.delimiterSpace());
		}
		params.appendChild(param);
		return new ParamNode(param);
	}

	public String getLabel() {
		return typeOf(node);
	}

	public void setLabel(String type) {
		setType(node, getParams(), type);
	}

	static String typeOf(AstNode owner) {
		AstNode type = NodeUtil.findChild(owner, SourceParser.TYPE_SPEC);
		return type == null ? null : NodeUtil.getLabelText(type);
	}

	// Sets, adds after the given child or removes the type spec of the node.
	static void setType(AstNode owner, AstNode after, String type) {
		AstNode old = NodeUtil.findChild(owner, SourceParser.TYPE_SPEC);
		// Any existing spec is removed first, so a null type just deletes it and a new one is
		// never added twice.
		if (old != null) {
			owner.deleteChild(old.getChildIndex());
		}
		if (type != null) {
			owner.insertChildAfter(after, NodeBuilder.createNode(type));
		}
	}
}
