/*
 * Joins two helpers behind one TypeNode subclass: a NodeAccessor over the whole node and a
 * TreeBuilder over the node's BLOCK child. Lookups by name or key and the label go to the
 * NodeAccessor. Declaring, resolving symbols and types, and creating new element wrappers from
 * operands or strings all go to the TreeBuilder. Each method only forwards its arguments and
 * returns the helper's result, so results, nulls and errors are those of the two helpers.
 */
package unnamed;

import java.util.List;

import org.SourceParser;

public class NodeFacade extends TypeNode implements Timestamp
{
    /**
     * Serves findNode, findNodePair, findNodeByKey, listNodes and the label, working on the full
     * node passed to the constructor.
     */
    private NodeAccessor nodeDelegate;
    /**
     * Bound to the BLOCK child, so each builder and resolver method below works inside that block
     * and not on the whole node.
     */
    private TreeBuilder typeDelegate;
    
    public NodeFacade(final AstNode astNode) {
        super(astNode);
        // The BLOCK child is looked up once here, not on every call.
        this.typeDelegate = new TreeBuilder(NodeUtil.findChild(astNode, SourceParser.BLOCK));
        this.nodeDelegate = new NodeAccessor(astNode);
    }
    
    public Options findNodePair(final String s, final String s2) {
        return this.nodeDelegate.findNodePair(s, s2);
    }
    
    public Options findNode(final String s) {
        return this.nodeDelegate.findNode(s);
    }
    
    public List listNodes() {
        return this.nodeDelegate.listNodes();
    }
    
    public String getLabel() {
        return this.nodeDelegate.getLabel();
    }
    
    public Options findNodeByKey(final String s) {
        return this.nodeDelegate.findNodeByKey(s);
    }
    
    public void setLabel(final String s) {
        this.nodeDelegate.setLabel(s);
    }
    
    /**
     * Despite its name, this declares the string in the block through TreeBuilder.declare.
     */
    public void setPath(final String s) {
        this.typeDelegate.declare(s);
    }
    
    public TypedExpr resolveSymbol(final String s) {
        return this.typeDelegate.lookupVariable(s);
    }
    
    public boolean isReady() {
        return this.typeDelegate.isComplete();
    }
    
    public List listEntries() {
        return this.typeDelegate.getChildren();
    }
    
    public TreeRoot getRoot() {
        return this.typeDelegate.newRoot();
    }
    
    public LiteralNode2 getContext() {
        return this.typeDelegate.newScope();
    }
    
    /**
     * Most lookups below come in pairs: an Operand form and a String form that reach different
     * TreeBuilder methods. For example, findBinding uses operatorOf and findBindingByName uses
     * newOperator.
     */
    public FlaggedNode findBinding(final Operand operand) {
        return this.typeDelegate.operatorOf(operand);
    }
    
    public FlaggedNode findBindingByName(final String s) {
        return this.typeDelegate.newOperator(s);
    }
    
    public NamedElement3 getSymbolFor(final Operand operand) {
        return this.typeDelegate.numberOf(operand);
    }
    
    public NamedElement3 getSymbolByName(final String s) {
        return this.typeDelegate.newNumber(s);
    }
    
    public Reference getOperand(final Operand operand) {
        return this.typeDelegate.resolveType(operand);
    }
    
    public Reference getOperandByName(final String s) {
        return this.typeDelegate.lookupType(s);
    }
    
    /**
     * The three operands keep their order when passed to newConditional.
     */
    public NamedTypedElement buildTernary(final Operand operand, final Operand operand2, final Operand operand3) {
        return this.typeDelegate.newConditional(operand, operand2, operand3);
    }
    
    public NamedTypedElement buildTernaryNamed(final String s, final String s2, final String s3) {
        return this.typeDelegate.newLabeledStatement(s, s2, s3);
    }
    
    public NamedTypeElement buildBinary(final Operand operand, final Operand operand2) {
        return this.typeDelegate.newInvocation(operand, operand2);
    }
    
    public NamedTypeElement buildBinaryNamed(final String s, final String s2) {
        return this.typeDelegate.newCall(s, s2);
    }
    
    public SymbolDecl buildAssign(final Operand operand, final Operand operand2) {
        return this.typeDelegate.newQualifiedAccess(operand, operand2);
    }
    
    public SymbolDecl buildAssignNamed(final String s, final String s2) {
        return this.typeDelegate.newQualifiedRef(s, s2);
    }
    
    public Declaration getTypeOf(final Operand operand) {
        return this.typeDelegate.resolveFunction(operand);
    }
    
    public Declaration getTypeNamed(final String s) {
        return this.typeDelegate.findFunction(s);
    }
    
    public LiteralBase getTarget() {
        return this.typeDelegate.newEmptyBlock();
    }
    
    public LiteralBase getTargetFor(final Operand operand) {
        return this.typeDelegate.blockOf(operand);
    }
    
    public LiteralBase getTargetNamed(final String s) {
        return this.typeDelegate.newBlock(s);
    }
    
    /**
     * The list is handed unchanged to newSequence.
     */
    public ListHolder2 buildCall(final List list) {
        return this.typeDelegate.newSequence(list);
    }
    
    public ScopeNode getDeclaration(final Operand operand) {
        return this.typeDelegate.stringOf(operand);
    }
    
    public ScopeNode getDeclarationNamed(final String s) {
        return this.typeDelegate.newString(s);
    }
    
    public RefNode getExpression(final Operand operand) {
        return this.typeDelegate.wrap(operand);
    }
    
    /**
     * buildRef makes a pair from two strings, and getRef makes an empty pair.
     */
    public AssignmentBase buildRef(final String s, final String s2) {
        return this.typeDelegate.newPair(s, s2);
    }
    
    public AssignmentBase getRef() {
        return this.typeDelegate.emptyPair();
    }
    
    public NamedValueNode getLiteral(final Operand operand) {
        return this.typeDelegate.literalOf(operand);
    }
    
    public NamedValueNode getLiteralNamed(final String s) {
        return this.typeDelegate.newLiteral(s);
    }
    
    public ValueNode getAnnotation(final Operand operand) {
        return this.typeDelegate.identifierOf(operand);
    }
    
    public ValueNode getAnnotationNamed(final String s) {
        return this.typeDelegate.newIdentifier(s);
    }
    
    public QualifiedBase getMarker(final String s) {
        return this.typeDelegate.newTag(s);
    }
}
