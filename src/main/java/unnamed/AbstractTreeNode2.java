/*
 * An abstract node that hands lookups, declarations, factory calls for expression and statement
 * nodes, and completeness and child queries to a delegate of type Sized. The delegate comes from
 * the subclass's createNode on first use and is kept afterwards, so later calls reach the same
 * object. The class is itself a Sized, and the AstNode given to the constructor goes to NodeBase.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTreeNode2 extends NodeBase implements Sized {

	/**
	 * Delegate; null until the first forwarded call, then holds createNode's result.
	 */
	private Sized sized;

	public AbstractTreeNode2(AstNode node) {
		super(node);
	}

	/**
	 * Called lazily by sized(), not from the constructor, so subclass fields are already set when
	 * it runs; it must not return null, since a null result is not cached and the forwarding call
	 * dereferences it.
	 */
	protected abstract Sized createNode();

	/**
	 * Every public method below goes through here, so createNode runs once per node as long as it
	 * returns non-null.
	 */
	private Sized sized() {
		if (sized == null) {
			sized = createNode();
		}
		return sized;
	}

	public TypedExpr lookupVariable(String name) {
		return sized().lookupVariable(name);
	}

	public Reference lookupType(String name) {
		return sized().lookupType(name);
	}

	public Reference resolveType(Operand expr) {
		return sized().resolveType(expr);
	}

	public void declare(String id) {
		sized().declare(id);
	}

	public Declaration findFunction(String name) {
		return sized().findFunction(name);
	}

	public Declaration resolveFunction(Operand funcExpr) {
		return sized().resolveFunction(funcExpr);
	}

	public NamedTypedElement newLabeledStatement(String type1, String type2, String label) {
		return sized().newLabeledStatement(type1, type2, label);
	}

	public NamedTypedElement newConditional(Operand condition, Operand then, Operand else_) {
		return sized().newConditional(condition, then, else_);
	}

	public SymbolDecl newQualifiedRef(String type, String name) {
		return sized().newQualifiedRef(type, name);
	}

	public SymbolDecl newQualifiedAccess(Operand symbolExpr, Operand name) {
		return sized().newQualifiedAccess(symbolExpr, name);
	}

	public NamedTypeElement newCall(String type1, String type2) {
		return sized().newCall(type1, type2);
	}

	public NamedTypeElement newInvocation(Operand func, Operand instance) {
		return sized().newInvocation(func, instance);
	}

	public NamedValueNode newLiteral(String identifier) {
		return sized().newLiteral(identifier);
	}

	public NamedValueNode literalOf(Operand expr) {
		return sized().literalOf(expr);
	}

	public NamedElement3 newNumber(String text) {
		return sized().newNumber(text);
	}

	public NamedElement3 numberOf(Operand expr) {
		return sized().numberOf(expr);
	}

	public ScopeNode newString(String text) {
		return sized().newString(text);
	}

	public ScopeNode stringOf(Operand expr) {
		return sized().stringOf(expr);
	}

	public ValueNode newIdentifier(String text) {
		return sized().newIdentifier(text);
	}

	public ValueNode identifierOf(Operand expr) {
		return sized().identifierOf(expr);
	}

	public FlaggedNode newOperator(String functionName) {
		return sized().newOperator(functionName);
	}

	public FlaggedNode operatorOf(Operand expr) {
		return sized().operatorOf(expr);
	}

	public LiteralBase newBlock(String name) {
		return sized().newBlock(name);
	}

	public LiteralBase blockOf(Operand node) {
		return sized().blockOf(node);
	}

	public LiteralBase newEmptyBlock() {
		return sized().newEmptyBlock();
	}

	public ListHolder2 newSequence(List nodes) {
		return sized().newSequence(nodes);
	}

	public TreeRoot newRoot() {
		return sized().newRoot();
	}

	public AssignmentBase newPair(String key, String value) {
		return sized().newPair(key, value);
	}

	public AssignmentBase emptyPair() {
		return sized().emptyPair();
	}

	public LiteralNode2 newScope() {
		return sized().newScope();
	}

	public RefNode wrap(Operand operand) {
		return sized().wrap(operand);
	}

	public QualifiedBase newTag(String text) {
		return sized().newTag(text);
	}

	/**
	 * These queries delegate too, so asking whether the node is complete or for its children
	 * creates the delegate if none exists yet.
	 */
	public boolean isComplete() {
		return sized().isComplete();
	}

	public List getChildren() {
		return sized().getChildren();
	}
}
