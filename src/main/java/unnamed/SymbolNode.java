/*
 * Edits a node whose first child holds a sequence of CASE and DEFAULT entries and whose second
 * child holds an owner expression. lookup and getTable each build a new entry node, append it to
 * that sequence and return it wrapped. getEntries reads the sequence back, wrapping CASE entries
 * as PairNode3 and DEFAULT entries as ExpressionNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.SourceParser;

public class SymbolNode extends TypeNode implements ScopeNode {

	public SymbolNode(final AstNode entryNode) {
		super(entryNode);
	}

	private AstNode getEntryChild() {
		return node.getFirstChild();
	}

	/**
	 * Although it reads like a query, each call appends a fresh CASE entry holding the parsed
	 * label and then a T49 type node, so two calls add two entries.
	 */
	public DeclaredNamed lookup(final String label) {
		final AstNode node = NodeBuilder.createTokenNode(SourceParser.CASE, labels[1]);
		node.addToken(DiagramModel.closeToken());
		node.addChild(NodeUtil.parseExpression(label));
		node.addToken(DiagramModel.typeMarker());
		node.addChild(NodeBuilder.createTypeNode(SourceParser.T49));
		NodeBuilder.appendTo(getEntryChild(), node);
		return new PairNode3(node);
	}

	/**
	 * Each call appends a new DEFAULT entry holding only a T49 type node, so repeated calls add
	 * one more entry each time.
	 */
	public SelectorNode getTable() {
		final AstNode node = NodeBuilder.createTokenNode(SourceParser.DEFAULT, labels[2]);
		node.addToken(DiagramModel.typeMarker());
		node.addChild(NodeBuilder.createTypeNode(SourceParser.T49));
		NodeBuilder.appendTo(getEntryChild(), node);
		return new ExpressionNode(node);
	}

	private AstNode getOwnerNode() {
		return node.getSecondChild();
	}

	public Operand getOwner() {
		// Reads slot 1 of the owner node; setOwner below writes slot 0 of the same node.
		return NodeFactory.create(getOwnerNode().getSecondChild());
	}

	public void setOwner(final ExprNode owner) {
		getOwnerNode().setChild(0, nodeOf((Element2) owner));
	}

	public List getEntries() {
		final List entries = new ArrayList();
		final ChildIterator iterator = new ChildIterator(getEntryChild());
		while (iterator.hasNext()) {
			entries.add(toEntry(iterator.next()));
		}
		// The returned list is a snapshot built at call time, so entries appended later by lookup
		// or getTable do not appear in it.
		return Collections.unmodifiableList(entries);
	}

	private Described2 toEntry(final AstNode element) {
		switch (element.getType()) {
		case SourceParser.CASE:
			return new PairNode3(element);
		case SourceParser.DEFAULT:
			return new ExpressionNode(element);
		}
		// Any child other than CASE or DEFAULT aborts the whole getEntries call.
		throw new IllegalArgumentException(labels[0]
				+ NodeBuilder.describeNode(element));
	}

	/**
	 * Holds the error prefix at 0 and the token texts for CASE and DEFAULT entries at 1 and 2, as
	 * indexed above.
	 */
	private final static String[] labels = new String[] {
			"".intern(),
			"".intern(),
			"".intern() };
}
