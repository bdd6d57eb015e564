package unnamed;

public class NamedNode extends AbstractTreeNode2 implements NamedRef {
    public NamedNode(AstNode tree) {
        super(tree);
    }

    public String getName() {
        return node.getFirstChild().getText();
    }

    public String getLabel() {
        AstNode labels = NodeUtil.findChild(node, 19);
        return labels==null ? null : NodeUtil.textOf(labels.getFirstChild());
    }

    private AstNode getInner() {
        return NodeUtil.findChild(node, 20);
    }

    @Override
    protected Sized createList() {
        return new TreeBuilder(getInner());
    }
}
