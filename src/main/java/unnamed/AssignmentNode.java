/*
 * Wraps a tree node whose type is checked at construction, then reads and rewrites its children.
 * Child 0 owns the text and value type, child 1 is the left side, and child 2 holds the target or
 * right side under its own first child. getTarget builds child 2 on first use, so later calls and
 * setTarget find it already in place. The setters splice wrapper nodes back into the tree and copy
 * the node's description onto them as text.
 */
package unnamed;

import org.SourceParser;

public class AssignmentNode extends AbstractTreeNode2 implements Declaration {
    private static final int NODE_LEFT_INDEX  = 1;
    private static final int NODE_RIGHT_INDEX = 2;

    public AssignmentNode (AstNode node) {
        super (node);
        // Failing here lets every accessor rely on the child layout.
        NodeUtil.requireType (SourceParser.IF, node.getType ());
    }

    @Override
    protected Sized createNode () {
        AstNode child = getLeftChild ();
        // Only a BLOCK child can back the sized node, and any other type throws with the first
        // message.
        if (SourceParser.BLOCK != child.getType ()) {
            throw new RewriteException (messages [0]);
        }
        return new TreeBuilder (child);
    }

    private AstNode getLeftChild () {
        return (AstNode) node.getChild (NODE_LEFT_INDEX);
    }

    public TypedExpr getLeft () {
        return NodeWrap.wrap (getLeftChild ());
    }

    public RootNode getSource () {
        return getTarget ();
    }

    private AstNode getRightChild () {
        return (AstNode) node.getChild (NODE_RIGHT_INDEX);
    }

    public RootNode getTarget () {
        AstNode first;
        AstNode rightChild = getRightChild ();
        if (rightChild == null) {
            // No target yet: build one and give it this node's description as text
            String text = NodeUtil.describeNode (node);
            // Child 2 becomes an ELSE node that holds a fresh token and the value node, so the
            // next call takes the non-null branch and wraps that value.
            AstNode right = NodeUtil.createNode (SourceParser.ELSE, messages [2]);
            node.addChild (DiagramModel.createToken ());
            node.setChild (right);
            right.addChild (DiagramModel.createToken ());
            AstNode value = NodeMaker.createNode ();
            right.setChild (value);
            NodeUtil.setNodeText (value, text);
            return new TreeBuilder (value);
        }
        first = rightChild.getFirstChild ();
        TypedExpr wrap = NodeWrap.wrap (first);
        // A right side that does not wrap to a RootNode is rejected, and the message names the
        // offending child.
        if (!(wrap instanceof RootNode)) {
            throw new RewriteException (messages [1] + NodeUtil.describe (rightChild.getFirstChild ()));
        }
        return (RootNode) wrap;
    }

    public TypedExpr getRight () {
        AstNode first;
        AstNode rightChild = getRightChild ();
        // Unlike getTarget, this returns null instead of building a missing right side.
        if (rightChild == null) {
            return null;
        }
        first = rightChild.getFirstChild ();
        return NodeWrap.wrap (first);
    }

    public void setTarget (RootNode target) {
        // The cast requires a TreeBuilder, and any other RootNode fails with ClassCastException.
        AstNode right = ((TreeBuilder) target).getNode ();
        ChildIterator iterator = new ChildIterator (getRightChild ());
        iterator.next ();
        iterator.replace (right);
        NodeUtil.setNodeText (right, NodeUtil.describeNode (node));
    }

    public void setLeft (TypedExpr value) {
        AstNode right = ((TreeBuilder) value).getNode ();
        node.setChild (NODE_LEFT_INDEX, right);
        // Only a BLOCK left side gets the node's description as its text, and other types are
        // stored unchanged.
        if (SourceParser.BLOCK != right.getType ()) {
            return;
        }
        NodeUtil.setNodeText (right, NodeUtil.describeNode (node));
    }

    /**
     * getText, setText, getValueType and setValueType all read or replace the first child of child
     * 0, so setting the text also replaces the value type, and the reverse.
     */
    private AstNode getOwnerNode () {
        return node.getFirstChild ();
    }

    public String getText () {
        return NodeUtil.textOf (getOwnerNode ().getFirstChild ());
    }

    public void setText (String text) {
        AstNode name = NodeUtil.parseExpression (text);
        getOwnerNode ().setChild (0, name);
    }

    public Operand getValueType () {
        return NodeFactory.create (getOwnerNode ().getFirstChild ());
    }

    public void setValueType (ExprNode type) {
        AstNode child = ((TypeNode) type).getNode ();
        getOwnerNode ().setChild (0, child);
    }

    // Strings are stored XOR-encoded with a five-value key
    private static String decode (String encoded) {
        int[] key = {33, 21, 74, 25, 84};
        char[] chars = encoded.toCharArray ();
        for (int i = 0; i < chars.length; i++) {
            chars [i] = (char) (chars [i] ^ key [i % 5]);
        }
        return new String (chars).intern ();
    }

    private static final String[] messages = new String [] {
        decode (""),
        decode (""),
        decode ("")
    };
}
