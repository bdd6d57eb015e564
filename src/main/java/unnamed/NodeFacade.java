package unnamed;

import java.util.List;

public class NodeFacade extends TypeNode implements Timestamp
{
    private NodeAccessor nodeDelegate;
    private TreeBuilder typeDelegate;
    
    public NodeFacade(final AstNode astNode) {
        super(astNode);
        this.typeDelegate = new TreeBuilder(NodeUtil.findChild(astNode, 20));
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
    
    public void setPath(final String s) {
        this.typeDelegate.appendText(s);
    }
    
    public TypedExpr resolveSymbol(final String s) {
        return this.typeDelegate.createUnit(s);
    }
    
    public boolean isReady() {
        return this.typeDelegate.hasValue();
    }
    
    public List listEntries() {
        return this.typeDelegate.collectNodes();
    }
    
    public TreeRoot getRoot() {
        return this.typeDelegate.createSpace();
    }
    
    public LiteralNode2 getContext() {
        return this.typeDelegate.createRoot();
    }
    
    public FlaggedNode findBinding(final Operand operand) {
        return this.typeDelegate.createSimpleFromNode(operand);
    }
    
    public FlaggedNode findBindingByName(final String s) {
        return this.typeDelegate.createSimple(s);
    }
    
    public NamedElement3 getSymbolFor(final Operand operand) {
        return this.typeDelegate.createTaggedFromNode(operand);
    }
    
    public NamedElement3 getSymbolByName(final String s) {
        return this.typeDelegate.createTagged(s);
    }
    
    public Reference getOperand(final Operand operand) {
        return this.typeDelegate.createFromNode(operand);
    }
    
    public Reference getOperandByName(final String s) {
        return this.typeDelegate.createFromText(s);
    }
    
    public NamedTypedElement buildTernary(final Operand operand, final Operand operand2, final Operand operand3) {
        return this.typeDelegate.createTripleFromNodes(operand, operand2, operand3);
    }
    
    public NamedTypedElement buildTernaryNamed(final String s, final String s2, final String s3) {
        return this.typeDelegate.createTriple(s, s2, s3);
    }
    
    public NamedTypeElement buildBinary(final Operand operand, final Operand operand2) {
        return this.typeDelegate.createBinaryFromNodes(operand, operand2);
    }
    
    public NamedTypeElement buildBinaryNamed(final String s, final String s2) {
        return this.typeDelegate.createBinary(s, s2);
    }
    
    public SymbolDecl buildAssign(final Operand operand, final Operand operand2) {
        return this.typeDelegate.createPairFromNodes(operand, operand2);
    }
    
    public SymbolDecl buildAssignNamed(final String s, final String s2) {
        return this.typeDelegate.createPair(s, s2);
    }
    
    public Declaration getTypeOf(final Operand operand) {
        return this.typeDelegate.createNamedFromNode(operand);
    }
    
    public Declaration getTypeNamed(final String s) {
        return this.typeDelegate.createNamed(s);
    }
    
    public LiteralBase getTarget() {
        return this.typeDelegate.createNull();
    }
    
    public LiteralBase getTargetFor(final Operand operand) {
        return this.typeDelegate.createLiteralFromNode(operand);
    }
    
    public LiteralBase getTargetNamed(final String s) {
        return this.typeDelegate.createLiteral(s);
    }
    
    public ListHolder2 buildCall(final List list) {
        return this.typeDelegate.createList(list);
    }
    
    public ScopeNode getDeclaration(final Operand operand) {
        return this.typeDelegate.createWrappedFromNode(operand);
    }
    
    public ScopeNode getDeclarationNamed(final String s) {
        return this.typeDelegate.createWrapped(s);
    }
    
    public RefNode getExpression(final Operand operand) {
        return this.typeDelegate.wrapNode(operand);
    }
    
    public AssignmentBase buildRef(final String s, final String s2) {
        return this.typeDelegate.createAssignment(s, s2);
    }
    
    public AssignmentBase getRef() {
        return this.typeDelegate.createEmptyAssignment();
    }
    
    public NamedValueNode getLiteral(final Operand operand) {
        return this.typeDelegate.createUnaryFromNode(operand);
    }
    
    public NamedValueNode getLiteralNamed(final String s) {
        return this.typeDelegate.createUnary(s);
    }
    
    public ValueNode getAnnotation(final Operand operand) {
        return this.typeDelegate.createTypedFromNode(operand);
    }
    
    public ValueNode getAnnotationNamed(final String s) {
        return this.typeDelegate.createTyped(s);
    }
    
    public QualifiedBase getMarker(final String s) {
        return this.typeDelegate.createQualified(s);
    }
}
