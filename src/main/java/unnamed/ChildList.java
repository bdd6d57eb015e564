/*
 * Wraps a node whose children form a delimited list of expressions, building item wrappers through
 * NodeFactory and keeping separators between items when adding or removing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChildList extends BaseNode2
	implements ExprList
{
	public ChildList(AstNode elem)
	{
		super(elem);
	}

	public List getItems()
	{
		List list = new ArrayList();
		ChildIterator itr = new ChildIterator(node);
		while(itr.hasNext()) 
			list.add(NodeFactory.create(itr.next()));

		return Collections.unmodifiableList(list);
	}

	/**
	 * Every item after the first gets a delimiter and a space token before it, so items stay
	 * separated.
	 */
	public void addItem(ExprNode dec)
	{
		if(node.getChildCount() > 0)
		{
			node.appendToken(DiagramModel.delimiter());
			node.appendToken(DiagramModel.delimiterSpace());
		}
		node.appendChild(nodeOf((Element2)dec));
	}

	/**
	 * Removes as well as returns the item; for a lone child no delimiter is touched.
	 */
	public ExprNode getItem(int index)
	{
		AstNode res = (AstNode)node.getChild(index);

		// remove the delim
		if(node.getChildCount() - 1 > index) // not the last child: the delim follows it
			NodeUtil.removeDelimiterAfter(res.following());
		else if(index > 0) {
			NodeUtil.removeDelimiterBefore(res.preceding());
		}

		node.deleteChild(index);
		return NodeFactory.create(res);
	}

}
