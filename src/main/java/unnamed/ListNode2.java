/*
 * Composite node whose sized view is a TreeBuilder over its first child.
 */
package unnamed;

public class ListNode2 extends AbstractTreeNode2 implements CompositeNode {
    public ListNode2(AstNode tree) {
        super(tree);
    }

    @Override
    protected Sized createNode() {
        return new TreeBuilder(node.getFirstChild());
    }
}
