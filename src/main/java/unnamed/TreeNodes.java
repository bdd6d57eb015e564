/*
 * Static helpers treating the ANNOTATIONS child of an AST node as a holder of META entries: every
 * lookup iterates the holder, wraps each child as a TreeItem after a type check, and matches
 * entries by name, while edits append, insert or remove holder children. appendPlaceholder creates
 * the holder and removeSelf deletes it, and lookups and appends work on whatever getHolder
 * returns, so the holder should exist before they are called.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.SourceParser;

public class TreeNodes
{
	/**
	 * Returns a read-only copy in holder order, with every child passing through the META check in
	 * wrapNode.
	 */
	public static List getChildren(final AstNode node)
	{
		final ChildIterator cursor = newCursor(node);
		final List list = new LinkedList();

		while(cursor.hasNext())
			list.add(wrapNode(cursor.next()));

		return Collections.unmodifiableList(list);
	}

	/**
	 * Returns the first entry whose name equals name, or null when none does.
	 */
	public static MutableNode findByName(final AstNode node, final String name)
	{
		final ChildIterator cursor = newCursor(node);

		while(cursor.hasNext()) {
			final TreeItem item = wrapNode(cursor.next());

			if(item.getName().equals(name))
				return item;
		}

		return null;
	}

	/**
	 * Collects every match in holder order, keeping entries with duplicate names.
	 */
	public static List filterByName(final AstNode node, final String name)
	{
		final ChildIterator cursor = newCursor(node);
		final List list = new LinkedList();

		while(cursor.hasNext()) {
			final TreeItem item = wrapNode(cursor.next());

			if(item.getName().equals(name))
				list.add(item);
		}

		return Collections.unmodifiableList(list);
	}

	/**
	 * Creates a node for name through NameNodeFactory and appends it to the holder, which has to
	 * exist already; the returned wrapper gets the same META check as any other entry.
	 */
	public static MutableNode addChildNamed(final AstNode node, final String name)
	{
		final AstNode literalNode = NameNodeFactory.createNode(name);

		getHolder(node).appendChild(literalNode);

		return wrapNode(literalNode);
	}

	public static void appendPlaceholder(final AstNode node)
	{
		final AstNode holder = getHolder(node);

		// only add a holder node when there is none yet
		if(holder != null)
			return;

		node.appendChild(NodeUtil.newNode(SourceParser.ANNOTATIONS));
	}

	/**
	 * Deletes the whole holder with all its entries; when there is no holder nothing happens.
	 */
	public static void removeSelf(final AstNode node)
	{
		final AstNode holder = getHolder(node);

		if(holder != null)
			node.deleteChild(node.indexOf(holder));
	}

	/**
	 * Appends items to an existing holder without removing its current entries; with no holder,
	 * only the first item's parent is attached, and an empty list then throws
	 * IndexOutOfBoundsException.
	 */
	public static void replaceChildren(final AstNode node, final List<MutableNode> items)
	{
		final AstNode parent = getHolder(node);

		if(parent == null) {
			// no holder yet: take over the one the first item belongs to
			node.appendChild(((TreeItem)items.get(0)).node.parentNode());

			return;
		}

		for(final MutableNode item : items)
			parent.appendChild(((TreeItem)item).node);
	}

	private static ChildIterator newCursor(final AstNode node)
	{
		return new ChildIterator(getHolder(node));
	}

	private static AstNode getHolder(final AstNode node)
	{
		return NodeUtil.findChild(node, SourceParser.ANNOTATIONS);
	}

	/**
	 * Every wrapper these helpers hand out passes this META type check first.
	 */
	public static TreeItem wrapNode(final AstNode node)
	{
		NodeUtil.checkType(SourceParser.META, node.getType());

		return new TreeItem(node);
	}

	/**
	 * Removes only the first entry named name, through the cursor, so the holder is edited in
	 * place.
	 */
	public static void removeFirstNamed(final AstNode node, final String name)
	{
		final ChildIterator cursor = newCursor(node);

		while(cursor.hasNext()) {
			final TreeItem item = wrapNode(cursor.next());

			if(item.getName().equals(name)) {
				cursor.remove();

				break;
			}
		}
	}

	/**
	 * A null left passes a null sibling on; any exception, including one caused by a missing
	 * holder, is rethrown unchecked with errorPrefix and the inserted item.
	 */
	public static void insertAfter(final AstNode node, final TreeItem left, final TreeItem right)
	{
		final AstNode parent = getHolder(node);
		final AstNode nodeSibling = (left != null) ? left.getNode() : null;

		try {
			parent.insertChildAfter(nodeSibling, right.getNode());
		} catch(Exception ex1) {
			throw new RuntimeException(errorPrefix + right, ex1);
		}
	}

	/**
	 * Built once at class load and interned; it prefixes the message of insertAfter's exception.
	 */
	private static final String errorPrefix;

	static
	{
		// XOR-decoded message text
		final char[] chars = "".toCharArray();

		for(int i = 0; i < chars.length; i++) {
			final int key;

			switch(i % 5) {
				case 0:
					key = 53;
					break;
				case 1:
					key = 33;
					break;
				case 2:
					key = 103;
					break;
				case 3:
					key = 112;
					break;
				default:
					key = 51;
					break;
			}

			chars[i] = (char)(chars[i] ^ key);
		}

		errorPrefix = new String(chars).intern();
	}
}
