/*
 * Builds statements under a wrapped node by parsing small source templates. Each factory method
 * turns its arguments into statement text, parses it with the statement rule, appends the result
 * to the node and wraps it in a typed view. Methods that take an Operand parse a template with a
 * placeholder, then swap the operand's node into the parsed statement, so the operand is spliced
 * in as a tree rather than reprinted as text. newBlock, newEmptyBlock and newScope return a new
 * TreeBuilder over the parsed block, so later calls on that builder append inside the block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.SourceParser;
import org.antlr.runtime.RecognitionException;

public class TreeBuilder extends NodeBase implements RootNode, LiteralBase, TreeRoot, LiteralNode2 {

	public TreeBuilder(AstNode node) {
		super(node);
	}

	/**
	 * Parses the text as one statement, then appends it to this builder's node, so each successful
	 * call leaves a new last child. A RecognitionException is rethrown as the error
	 * NodeBuilder.parseError builds, and since appending comes after parsing, nothing is appended
	 * in that case.
	 */
	private AstNode add(String source) {
		SourceParser parser = NodeBuilder.createParser(source);
		AstNode statement;
		try {
			statement = NodeUtil.toTree(parser.statementRule());
		}
		catch (RecognitionException e) {
			throw NodeBuilder.parseError(source, parser, e);
		}
		NodeBuilder.appendTo(node, statement);
		return statement;
	}

	/**
	 * Replaces child 0 of the statement's child at the given index with the operand's node;
	 * callers pass 1 for the do-while template, whose condition follows the body in the text.
	 */
	private static AstNode setCondition(AstNode statement, int index, Operand condition) {
		((AstNode) statement.getChild(index)).setChild(0, condition.getNode());
		return statement;
	}

	public TypedExpr lookupVariable(String name) {
		// The name itself is parsed as a statement, so it must be valid statement text.
		return NodeWrap.wrap(add(name));
	}

	public Reference lookupType(String name) {
		throw new UnsupportedOperationException(name);
	}

	public Reference resolveType(Operand expr) {
		throw new UnsupportedOperationException(expr.toString());
	}

	public void declare(String id) {
		// Appends the parsed id as a statement and discards the node.
		add(id);
	}

	public Declaration findFunction(String name) {
		// The name is pasted into the condition unchanged, so it must parse as an expression: "x"
		// yields the statement "if (x) {}".
		return new AssignmentNode(add("if (" + name + ") {}"));
	}

	public Declaration resolveFunction(Operand funcExpr) {
		// Parses a placeholder if and swaps the operand into its condition.
		return new AssignmentNode(setCondition(add("if (_) {}"), 0, funcExpr));
	}

	public NamedTypedElement newLabeledStatement(String type1, String type2, String label) {
		throw new UnsupportedOperationException(label);
	}

	public NamedTypedElement newConditional(Operand condition, Operand then, Operand else_) {
		throw new UnsupportedOperationException(condition.toString());
	}

	public SymbolDecl newQualifiedRef(String type, String name) {
		throw new UnsupportedOperationException(name);
	}

	public SymbolDecl newQualifiedAccess(Operand symbolExpr, Operand name) {
		throw new UnsupportedOperationException(name.toString());
	}

	public NamedTypeElement newCall(String type1, String type2) {
		// Both strings are pasted into the loop header: "a" and "b" give "for (a in b) {}".
		return new CallNode(add("for (" + type1 + " in " + type2 + ") {}"));
	}

	public NamedTypeElement newInvocation(Operand func, Operand instance) {
		AstNode statement = add("for (_ in _) {}");
		// Children 0 and 1 of the for-in statement are replaced directly, unlike setCondition,
		// which reaches one level down.
		statement.setChild(0, func.getNode());
		statement.setChild(1, instance.getNode());
		return new CallNode(statement);
	}

	public NamedValueNode newLiteral(String identifier) {
		// The identifier becomes the loop condition: "x" gives "while (x) {}".
		return new LoopNode(add("while (" + identifier + ") {}"));
	}

	public NamedValueNode literalOf(Operand expr) {
		return new LoopNode(setCondition(add("while (_) {}"), 0, expr));
	}

	public NamedElement3 newNumber(String text) {
		// The text becomes the condition after the empty body: "x" gives "do {} while (x);".
		return new ChildPairNode(add("do {} while (" + text + ");"));
	}

	public NamedElement3 numberOf(Operand expr) {
		return new ChildPairNode(setCondition(add("do {} while (_);"), 1, expr));
	}

	public ScopeNode newString(String text) {
		throw new UnsupportedOperationException(text);
	}

	public ScopeNode stringOf(Operand expr) {
		throw new UnsupportedOperationException(expr.toString());
	}

	public ValueNode newIdentifier(String text) {
		throw new UnsupportedOperationException(text);
	}

	public ValueNode identifierOf(Operand expr) {
		throw new UnsupportedOperationException(expr.toString());
	}

	public FlaggedNode newOperator(String functionName) {
		// The name becomes a var declaration: "x" parses as "var x;".
		return new KeywordNode(add("var " + functionName + ";"));
	}

	public FlaggedNode operatorOf(Operand expr) {
		throw new UnsupportedOperationException(expr.toString());
	}

	public LiteralBase newBlock(String name) {
		// The name is parsed inside braces, and the returned builder wraps that block, so its
		// later calls append inside it rather than to this node.
		return new TreeBuilder(add("{" + name + "}"));
	}

	public LiteralBase blockOf(Operand node) {
		throw new UnsupportedOperationException(node.toString());
	}

	public LiteralBase newEmptyBlock() {
		// Each call parses and appends a fresh empty block.
		return new TreeBuilder(add("{}"));
	}

	public ListHolder2 newSequence(List nodes) {
		throw new UnsupportedOperationException(String.valueOf(nodes));
	}

	public TreeRoot newRoot() {
		// Returns this builder itself, so no statement is added.
		return this;
	}

	public AssignmentBase newPair(String key, String value) {
		throw new UnsupportedOperationException(key);
	}

	public AssignmentBase emptyPair() {
		throw new UnsupportedOperationException();
	}

	public LiteralNode2 newScope() {
		return new TreeBuilder(add("{}"));
	}

	public RefNode wrap(Operand operand) {
		throw new UnsupportedOperationException(operand.toString());
	}

	public QualifiedBase newTag(String text) {
		throw new UnsupportedOperationException(text);
	}

	public boolean isComplete() {
		// True only when the node's last token is a closing brace; a node with no last token
		// counts as not complete.
		return node.lastToken() != null && node.lastToken().getType() == SourceParser.RCURLY;
	}

	public List getChildren() {
		// Wraps each child through NodeWrap and returns a read-only snapshot, so later edits to
		// the node do not show in the list.
		List children = new ArrayList();
		ChildIterator iterator = new ChildIterator(node);
		while (iterator.hasNext()) {
			children.add(NodeWrap.wrap(iterator.next()));
		}
		return Collections.unmodifiableList(children);
	}
}
