/*
 * Base for type-like nodes whose body is the TYPE_BLOCK child of the wrapped AST node: member
 * queries and edits walk that block with ChildIterator, count only METHOD_DEF children and wrap
 * each in ElementImpl. The name is the IDENT child of the wrapped node, modifiers come from its
 * MODIFIERS child through StyleAccess, and attribute and named-entry calls are passed to
 * AttributeAccess and TreeNodes on the wrapped node itself. Replace and insert failures are
 * rethrown unchecked with errorPrefix and the new node.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.SourceParser;

public abstract class AbstractTreeNode extends NodeBase
	implements DetailBlock
{
	public AbstractTreeNode(AstNode node)
	{
		super(node);
	}

	/**
	 * Reads the name from the IDENT child that findType locates on a fresh iterator over the
	 * wrapped node.
	 */
	public String getText3()
	{
		return (new ChildIterator(node)).findType(SourceParser.IDENT).getText();
	}

	/**
	 * findType has to run first so that replace acts at the IDENT position of the same iterator.
	 */
	public void setText(String text)
	{
		ChildIterator itr = new ChildIterator(node);
		itr.findType(SourceParser.IDENT);
		itr.replace(NodeUtil.newTextNode(SourceParser.IDENT, text));
	}

	/**
	 * Returns a read-only copy, so later edits to the tree do not change a list already handed
	 * out; children other than methods are skipped.
	 */
	public List getChildNodes()
	{
		List res = new LinkedList();

		for(ChildIterator itr = childCursor(); itr.hasNext();)
		{
			AstNode i = itr.next();
			if(i.getType() == SourceParser.METHOD_DEF)
				res.add(new ElementImpl(i));
		}

		return Collections.unmodifiableList(res);
	}

	/**
	 * Linear scan returning the first method whose element name equals name, or null when none
	 * does; a null name matches nothing.
	 */
	public HolderNode findChildByName(String name)
	{
		for(ChildIterator itr = childCursor(); itr.hasNext();)
		{
			AstNode i = itr.next();
			if(i.getType() == SourceParser.METHOD_DEF)
			{
				HolderNode n = new ElementImpl(i);
				if(n.getElementName().equals(name))
					return n;
			}
		}

		return null;
	}

	/**
	 * Removes only the first matching method through the iterator and stops; an unknown name
	 * leaves the tree unchanged.
	 */
	public void removeChildByName(String name)
	{
		for(ChildIterator itr = childCursor(); itr.hasNext();)
		{
			AstNode i = itr.next();
			if(i.getType() == SourceParser.METHOD_DEF)
			{
				HolderNode n = new ElementImpl(i);
				if(n.getElementName().equals(name))
				{
					itr.remove();
					break;
				}
			}
		}
	}

	/**
	 * Same as removeChildByName, except that a method counts only when its flag also equals flag.
	 */
	public void removeChildIfFlag(String name, boolean flag)
	{
		for(ChildIterator itr = childCursor(); itr.hasNext();)
		{
			AstNode i = itr.next();
			if(i.getType() == SourceParser.METHOD_DEF)
			{
				HolderNode n = new ElementImpl(i);
				if(n.hasFlag() == flag && n.getElementName().equals(name))
				{
					itr.remove();
					break;
				}
			}
		}
	}

	/**
	 * The casts require both nodes to be ElementImpl; any other HolderNode fails with
	 * ClassCastException.
	 */
	public void replaceNode(HolderNode n1, HolderNode n2)
	{
		replaceNodeImpl((ElementImpl)n1, (ElementImpl)n2);
	}

	/**
	 * Any exception from the swap, including one caused by a missing TYPE_BLOCK, is wrapped in a
	 * RuntimeException.
	 */
	protected void replaceNodeImpl(ElementBase n1, ElementBase n2)
	{
		AstNode tree = getTree();
		try
		{
			tree.replaceChild(n1.getNode(), n2.getNode());
		}
		catch(Exception exc)
		{
			throw new RuntimeException(errorPrefix + n2, exc);
		}
	}

	public void insertNode(HolderNode n1, HolderNode n2)
	{
		insertNodeImpl((ElementImpl)n1, (ElementImpl)n2);
	}

	protected void insertNodeImpl(ElementBase n1, ElementBase n2)
	{
		AstNode tree = getTree();
		// n1 may be null, in which case a null sibling is passed to insertChildAfter.
		AstNode node = n1 != null ? n1.getNode() : null;
		try
		{
			tree.insertChildAfter(node, n2.getNode());
		}
		catch(Exception exc)
		{
			throw new RuntimeException(errorPrefix + n2, exc);
		}
	}

	protected ChildIterator childCursor()
	{
		return new ChildIterator(getTree());
	}

	/**
	 * The TYPE_BLOCK child is looked up on every call rather than cached, so it follows edits that
	 * swap that child.
	 */
	protected AstNode getTree()
	{
		return NodeUtil.findChild(node, SourceParser.TYPE_BLOCK);
	}

	public void setAttribute(String name)
	{
		AttributeAccess.setAttribute(node, name);
	}

	public String getAttribute()
	{
		return AttributeAccess.getAttribute(node);
	}

	/**
	 * The Attributes object is fetched anew from AttributeAccess on each call.
	 */
	public String getAttributeValue()
	{
		return getAttributes().getName();
	}

	public void setAttributeValue(String value)
	{
		getAttributes().setName(value);
	}

	public Attributes getAttributes()
	{
		return AttributeAccess.getAttributes(node);
	}

	public VisibilityConstants getStyle()
	{
		return StyleAccess.getStyle(getStyleTree());
	}

	public void setStyle(VisibilityConstants style)
	{
		StyleAccess.setStyle(getStyleTree(), style);
	}

	private AstNode getStyleTree()
	{
		return NodeUtil.findChild(node, SourceParser.MODIFIERS);
	}

	/**
	 * These named-entry calls go to TreeNodes, which works on the ANNOTATIONS child of the wrapped
	 * node rather than on the type body.
	 */
	public List getAllNodes()
	{
		return TreeNodes.getChildren(node);
	}

	public MutableNode findNode(String name)
	{
		return TreeNodes.findByName(node, name);
	}

	public List findNodes(String name)
	{
		return TreeNodes.filterByName(node, name);
	}

	public MutableNode removeNode(String name)
	{
		return TreeNodes.addChildNamed(node, name);
	}

	public void swapNodes(MutableNode n1, MutableNode n2)
	{
		TreeNodes.insertAfter(node, (TreeItem)n1, (TreeItem)n2);
	}

	public void removeNamed(String name)
	{
		TreeNodes.removeFirstNamed(node, name);
	}

	/**
	 * Prefix for the messages of the unchecked exceptions thrown by replaceNodeImpl and
	 * insertNodeImpl, built once when the class loads.
	 */
	private static final String errorPrefix;

	static 
	{
		// XOR-decoded message text
		char[] chars = "".toCharArray();
		// The key cycles with the position modulo five, and the result is interned.
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 114;
				break;
			case 1:
				key = 13;
				break;
			case 2:
				key = 99;
				break;
			case 3:
				key = 103;
				break;
			default:
				key = 120;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		errorPrefix = new String(chars).intern();
	}
}
