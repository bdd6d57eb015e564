/*
 * Node wrapper whose enabled state is the token type, either CONST or VAR. Its owner, title and
 * description come from a PathNode view of the first child. setEnabled rewrites the token in
 * place, so isEnabled reflects the change at once. getItems wraps every child as a PathNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.SourceParser;

/**
 * A node whose enabled flag is kept in the type of its token.
 */
public class KeywordNode extends NodeBase implements FlaggedNode {
    private static final String[] TEXT;

    static {
        String[] texts = new String[2];
        texts[0] = decode("");
        texts[1] = decode("");
        TEXT = texts;
    }

    public KeywordNode(AstNode tree) {
        super(tree);
    }

    public boolean isEnabled() {
        return node.getType() == SourceParser.CONST;
    }

    public void setEnabled(boolean enabled) {
        if(enabled) {
            // Type and text are updated on the node's own token object, so every wrapper of this
            // node sees the change.
            node.token.setType(SourceParser.CONST);
            node.token.setText(TEXT[1]);
        } else {
            node.token.setType(SourceParser.VAR);
            node.token.setText(TEXT[0]);
        }
    }

    public ExprNode getOwner() {
        return pathTarget().getTarget();
    }

    public String getTitle() {
        return pathTarget().getText();
    }

    public String getDescription() {
        return pathTarget().getPath();
    }

    public List getItems() {
        List<PathTarget> paths = new ArrayList<PathTarget>();
        ChildIterator iterator = new ChildIterator(node);
        while(iterator.hasNext()) {
            // If TypeNode.shortCircuit is set, collection stops and the items gathered so far are
            // returned.
            if(TypeNode.shortCircuit) { return paths; }
            paths.add(pathOf(iterator.next()));
        }
        return Collections.unmodifiableList(paths);
    }

    /**
     * A new PathNode is built on each call, so getOwner, getTitle and getDescription each wrap the
     * first child afresh.
     */
    private PathTarget pathTarget() {
        return pathOf(node.getFirstChild());
    }

    private PathTarget pathOf(AstNode child) {
        return new PathNode(child);
    }

    // Strings are stored XOR-masked with a five-value key.
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0: key = 9; break;
                case 1: key = 63; break;
                case 2: key = 64; break;
                case 3: key = 2; break;
                default: key = 96; break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
