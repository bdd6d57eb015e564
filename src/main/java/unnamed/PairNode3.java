/*
 * Wraps a two-child node: child 0 gives both the declared type and the name, and child 1 backs the
 * sized node.
 */
package unnamed;

public class PairNode3 extends AbstractTreeNode2 implements DeclaredNamed {
    private static final int LEFT_INDEX  = 0;
    private static final int RIGHT_INDEX = 1;

    public PairNode3 (AstNode node) {
        super (node);
    }

    public Operand getDeclaredType () {
        return NodeFactory.create (getChild (LEFT_INDEX));
    }

    public String getName () {
        return NodeUtil.textOf (getChild (LEFT_INDEX));
    }

    /**
     * This replaces child 0, so the declared type changes along with the name.
     */
    public void setName (String name) {
        AstNode text = NodeBuilder.createName (name);
        node.setChild (LEFT_INDEX, text);
    }

    private AstNode getChild (int index) {
        return (AstNode) node.getChild (index);
    }

    @Override
    protected Sized createNode () {
        return new TreeBuilder (getChild (RIGHT_INDEX));
    }
}
