/*
 * Wraps a DO node whose child 0 is the target and child 1 holds the value. The name and the type
 * both live in the value child's first child.
 */
package unnamed;

import org.SourceParser;

public class ChildPairNode extends AbstractTreeNode2 implements NamedElement3 {
    private static final int TARGET_INDEX = 0;
    private static final int VALUE_INDEX = 1;

    public ChildPairNode(AstNode tree) {
        super(tree);
        // Checks the token type against DO after super has stored the tree.
        NodeUtil.checkType(SourceParser.DO, tree.getType());
    }

    private AstNode childAt(int index) {
        return (AstNode)node.getChild(index);
    }

    private AstNode getValueChild() {
        return childAt(VALUE_INDEX);
    }

    @Override
    protected Sized createNode() {
        return new TreeBuilder(childAt(TARGET_INDEX));
    }

    public String getName() {
        return NodeUtil.tokenText(getValueChild().getFirstChild());
    }

    public ExprNode getType() {
        return NodeFactory.create(getValueChild().getFirstChild());
    }

    public void setName(String name) {
        // TARGET_INDEX is 0 here, so this overwrites the value child's first child, which is the
        // same node getName and getType read.
        getValueChild().replaceChild(TARGET_INDEX, NodeUtil.parseExpression(name));
    }

    public void setType(ExprNode value) {
        getValueChild().replaceChild(TARGET_INDEX, nodeOf((Element2)value));
    }
}
