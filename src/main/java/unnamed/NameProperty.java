/*
 * Gives get/set access to one declaration subtree of the SourceParser tree, editing the tree in
 * place. The wrapped node holds a flag token at child index 3 and a name node at child index 4.
 * The name node carries the identifier text, an optional leading TYPE_SPEC child read by getKind,
 * and an optional ASSIGN child whose first child is the value that getParent, setParent and
 * setName read and write. Modifiers live in a MODIFIERS child, and comment text and attributes go
 * through AttributeAccess. Most methods branch on the shared TypeNode.mode flag; the behaviour
 * described here is for when it is false.
 */
package unnamed;

import org.SourceParser;

public class NameProperty extends NodeWrapper implements Attributed, HookNode, AnnotationNode
{
    /**
     * Child positions in the wrapped node, set by the static block: flagIndex is 3 and nodeIndex
     * is 4. The name, kind, value and flag accessors all depend on the subtree having this layout.
     */
    private static int flagIndex;
    private static int nodeIndex;
    /**
     * Message for the RewriteException that setName2 throws.
     */
    private static final String dotError;
    
    public NameProperty(final AstNode astNode) {
        super(astNode);
    }
    
    public String getName() {
        return this.getNameNode().getText();
    }
    
    /**
     * Renames in place by changing the token text of the name node, so the node and its children
     * stay. A name containing '.' (char 46) is rejected with RewriteException before anything
     * changes.
     */
    public void setName2(final String s) {
        if (s.indexOf(46) != -1) {
            throw new RewriteException(NameProperty.dotError);
        }
        this.getNameNode().token().setText(s);
    }
    
    /**
     * Parses the text into an operand with NodeBuilder.createOperand and stores it as the value.
     * With mode false, null removes the ASSIGN child instead.
     */
    public void setName(final String s) {
        if (s == null) {
            this.removeChild();
            if (!TypeNode.mode) {
                return;
            }
        }
        this.setParent(NodeBuilder.createOperand(s));
    }
    
    /**
     * With mode false, a null operand removes the value; otherwise the operand's node replaces
     * whatever the ASSIGN child held.
     */
    public void setParent(final Operand operand) {
        if (operand == null) {
            this.removeChild();
            if (!TypeNode.mode) {
                return;
            }
        }
        this.setChildNode(this.toNode((Element2)operand));
    }
    
    // Puts the node as the only child of the ASSIGN child, creating that child if needed.
    private void setChildNode(final AstNode astNode) {
        final boolean mode = TypeNode.mode;
        final AstNode nameNode = this.getNameNode();
        AstNode astNode2 = NodeUtil.findChild(nameNode, SourceParser.ASSIGN);
        prepare: {
            if (mode) {
                break prepare;
            }
            // With mode false, a missing ASSIGN child is created and appended to the name node. An
            // existing one first loses its child 0, so the value stays its single child.
            if (astNode2 == null) {
                astNode2 = NodeUtil.newNode(SourceParser.ASSIGN, "");
                nameNode.appendChild(astNode2);
                if (!mode) {
                    break prepare;
                }
            }
            astNode2.deleteChild(0);
        }
        astNode2.appendChild(astNode);
    }
    
    /**
     * Removes the ASSIGN child of the name node if there is one; with mode false, an absent child
     * makes this a no-op and not an error.
     */
    private void removeChild() {
        final AstNode nameNode = this.getNameNode();
        final ChildIterator childIterator = new ChildIterator(nameNode);
        if (!TypeNode.mode) {
            if (childIterator.findType(SourceParser.ASSIGN) == null) {
                return;
            }
        }
        childIterator.remove();
    }
    
    /**
     * With mode false, returns null when there is no ASSIGN child; otherwise it wraps that child's
     * first child through NodeFactory.create.
     */
    public Operand getParent() {
        final AstNode child = NodeUtil.findChild(this.getNameNode(), SourceParser.ASSIGN);
        AstNode firstChild;
        if (!TypeNode.mode) {
            if (child == null) {
                return null;
            }
            firstChild = child.getFirstChild();
        }
        else {
            firstChild = child;
        }
        return NodeFactory.create(firstChild);
    }
    
    /**
     * With mode false, true exactly when the token at child 3 has type CONST.
     */
    public boolean isFlag() {
        final int type = this.node.getChild(NameProperty.flagIndex).getType();
        if (TypeNode.mode) {
            return (type & 0x1) != 0x0;
        }
        return type == SourceParser.CONST;
    }
    
    /**
     * With mode false, does nothing if the state already matches. Otherwise child 3 is replaced
     * with a fresh token from DiagramModel, createOn for true and createOff for false, wrapped as
     * a tree node.
     */
    public void setFlag(final boolean b) {
        final boolean mode = TypeNode.mode;
        boolean flag = this.isFlag();
        if (!mode) {
            if (flag == b) {
                return;
            }
            flag = b;
        }
        LinkedToken token;
        if (flag) {
            token = DiagramModel.createOn();
            if (mode) {
                token = DiagramModel.createOff();
            }
        }
        else {
            token = DiagramModel.createOff();
        }
        this.node.setChild(NameProperty.flagIndex, NodeUtil.wrapToken(token));
    }
    
    public AstNode getNode() {
        return this.node;
    }
    
    // The static modifier; isFlag tells const from var.
    public boolean isStatic() {
        return ElementBase.isStatic(this.node);
    }
    
    /**
     * Reads the type label from a leading TYPE_SPEC child; with mode false it returns null when
     * the name node has no children or its first child is of another type.
     */
    public String getKind() {
        final boolean mode = TypeNode.mode;
        final AstNode firstChild = this.getNameNode().getFirstChild();
        if (!mode && (firstChild == null || firstChild.getType() != SourceParser.TYPE_SPEC)) {
            return null;
        }
        return NodeUtil.getLabelText(firstChild);
    }
    
    private AstNode getNameNode() {
        return (AstNode)this.node.getChild(NameProperty.nodeIndex);
    }
    
    /**
     * With mode false there are four cases: null with no first child does nothing, text with no
     * first child appends a new node, null otherwise deletes child 0, and text otherwise
     * overwrites child 0.
     */
    public void setKind(final String s) {
        final boolean mode = TypeNode.mode;
        final AstNode nameNode = this.getNameNode();
        final AstNode firstChild = nameNode.getFirstChild();
        if (firstChild == null) {
            if (s == null) {
                return;
            }
            nameNode.appendChild(NodeBuilder.createNode(s));
            if (!mode) {
                return;
            }
        }
        if (s == null) {
            nameNode.deleteChild(0);
            if (!mode) {
                return;
            }
        }
        nameNode.setChild(0, NodeBuilder.createNode(s));
    }
    
    public String getAlias() {
        return this.getName();
    }
    
    public void setAlias(final String s) {
        this.setName2(s);
    }
    
    /**
     * Modifier style is read from and written to the MODIFIERS child of the wrapped node, with
     * StyleAccess doing the conversion.
     */
    public BrowserDisposeListener getLabel() {
        return StyleAccess.getStyle(NodeUtil.findChild(this.node, SourceParser.MODIFIERS));
    }
    
    public void setLabel(final BrowserDisposeListener style) {
        StyleAccess.setStyle(NodeUtil.findChild(this.node, SourceParser.MODIFIERS), (VisibilityConstants)style);
    }
    
    public String getComment() {
        return AttributeAccess.getAttribute(this.node);
    }
    
    /**
     * Title and comment are the same attribute of the wrapped node.
     */
    public String getTitle() {
        return this.getComment();
    }
    
    public void setTitle(final String s) {
        AttributeAccess.setAttribute(this.node, s);
    }
    
    /**
     * The summary is the name of the Attributes object returned by getOwner.
     */
    public String getSummary() {
        return this.getOwner().getName();
    }
    
    public void setSummary(final String s) {
        this.getOwner().setName(s);
    }
    
    public Attributes getOwner() {
        return AttributeAccess.getAttributes(this.node);
    }
    
    /**
     * With mode false, only another NameProperty can be equal, and NodeWrapper's equals then
     * decides.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean b = o instanceof NameProperty;
        if (TypeNode.mode) {
            return b;
        }
        if (!b) {
            return false;
        }
        return super.equals(o);
    }
    
    // Decodes the message text and sets the child indexes.
    static {
        // The message chars are XORed in place with a key chosen by position mod 5, then interned.
        final char[] charArray = "".toCharArray();
        int length;
        for (int n = 0; n < (length = charArray.length); ++n) {
            final char[] array = charArray;
            final int n2 = n;
            int n3;
            switch (n % 5) {
                case 0: {
                    n3 = 28;
                    break;
                }
                case 1: {
                    n3 = 57;
                    break;
                }
                case 2: {
                    n3 = 18;
                    break;
                }
                case 3: {
                    n3 = 16;
                    break;
                }
                default: {
                    n3 = 125;
                    break;
                }
            }
            array[n2] = (char)(array[n2] ^ n3);
        }
        dotError = new String(charArray).intern();
        NameProperty.flagIndex = 3;
        NameProperty.nodeIndex = 4;
    }
}
