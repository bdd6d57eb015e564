/*
 * Base for edits to a syntax tree whose tokens form a doubly linked LinkedToken chain. Subclasses
 * supply the primitive child and token edits. moveSubtree and swapSubtree relink token ranges
 * directly and update the enclosing node's first or last token when an edited node sat at that
 * end. The private scanners find a boundary token before a node and a matching token after its
 * first token, and both stop at the parent's own end tokens.
 */
package unnamed;

import org.SourceParser;

public abstract class TreeTransformer {
    /**
     * Comment-text prefix that findMatchingNode accepts as a match; it is built once in the static
     * initializer.
     */
    private static final String marker;

    public abstract void appendToken(AstNode astNode, LinkedToken linkedToken);

    public abstract void insertChild(AstNode astNode, int i, AstNode astNode2);

    public abstract void insertToken(AstNode astNode, int i, LinkedToken linkedToken);

    public abstract void replaceChildRange(AstNode astNode, int i, AstNode astNode2, AstNode astNode3);

    public abstract void replaceNode(AstNode astNode, AstNode astNode2);

    public abstract void setChild(AstNode astNode, int i, AstNode astNode2);

    // Decodes the marker prefix with a repeating XOR key.
    static {
        char[] charArray = "".toCharArray();
        int length = charArray.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 97;
                    break;
            }
            charArray[i] = (char) (key ^ charArray[i]);
        }
        marker = new String(charArray).intern();
    }

    public void moveSubtree(AstNode astNode, AstNode astNode2, AstNode astNode3) {
        // Returns early when the token matched after the moved node is already the target's start
        // token.
        if (findMatchingNode(astNode2) == getStartToken(astNode3)) {
            return;
        }
        // Captures the moved node's indent before relinking, for use on the new indent token.
        String indentOf = NodeUtil.indentOf(astNode2);
        LinkedToken targetStart = getStartToken(astNode3);
        LinkedToken startToken = getStartToken(astNode2);
        LinkedToken leadingNode = findLeadingNode(astNode2);
        // Unlinks the moved node by pointing its boundary token past the node's first token, then
        // hangs its start token off the target's predecessor.
        leadingNode.setNext(astNode2.firstToken().getNext());
        startToken.setPrev(targetStart.getPrev());
        // An indent token built from the moved node's first token and the saved indent is linked
        // so that it precedes the target's start token.
        LinkedToken newIndentToken = NodeUtil.newIndentToken(astNode2.firstToken(), indentOf);
        newIndentToken.setNext(targetStart);
        // Keeps the root's end tokens valid when the target was its tail or the moved node was its
        // head.
        if (astNode3.lastToken() == astNode.lastToken()) {
            astNode.setLastToken(astNode2.lastToken());
        }
        if (astNode2.firstToken() == astNode.firstToken()) {
            astNode.setFirstToken(leadingNode);
        }
    }

    public void swapSubtree(AstNode astNode, AstNode astNode2, AstNode astNode3) {
        String indentOf = NodeUtil.indentOf(astNode3);
        // Saved up front so that astNode2's first token can be linked to this successor after the
        // splice.
        LinkedToken next = astNode3.firstToken().getNext();
        LinkedToken startToken = getStartToken(astNode2);
        // When astNode contains astNode2, the token matched after astNode2 is linked back to its
        // start predecessor and becomes astNode's last token if astNode2 ended astNode. Otherwise
        // astNode2 is unlinked after its boundary token, unless that token is astNode3's first
        // token, in which case the method returns with no change.
        if (astNode.containsNode(astNode2)) {
            LinkedToken findMatchingNode = findMatchingNode(astNode2);
            findMatchingNode.setPrev(startToken.getPrev());
            if (astNode2.lastToken() == astNode.lastToken()) {
                astNode.setLastToken(findMatchingNode);
            }
        } else {
            LinkedToken findLeadingNode = findLeadingNode(astNode2);
            if (findLeadingNode != astNode3.firstToken()) {
                findLeadingNode.setNext(astNode2.firstToken().getNext());
                if (astNode2.firstToken() == astNode.firstToken()) {
                    astNode.setFirstToken(findLeadingNode);
                }
            } else {
                return;
            }
        }
        // Splices astNode2 into astNode3's position, then puts a new indent token before
        // astNode2's start token.
        astNode2.firstToken().setNext(next);
        LinkedToken newIndentToken = NodeUtil.newIndentToken(astNode3.firstToken(), indentOf);
        newIndentToken.setNext(startToken);
        if (astNode3.firstToken() == astNode.firstToken()) {
            astNode.setFirstToken(astNode2.firstToken());
        }
    }

    /**
     * Prefers the comment token that AttributeAccess.findComment finds for the node; without one,
     * it falls back to the node's last token.
     */
    protected LinkedToken getStartToken(AstNode astNode) {
        LinkedToken linkedToken = AttributeAccess.findComment(astNode);
        if (linkedToken != null) {
            return linkedToken;
        }
        return astNode.lastToken();
    }

    // Steps back over preceding tokens of types NL and WS.
    protected LinkedToken findNextToken(AstNode astNode) {
        // Stops at the first earlier token that is neither NL nor WS, or at the head of the chain;
        // for example, tokens SEMI NL WS X starting at X return the NL.
        LinkedToken startToken = getStartToken(astNode);
        while (startToken.getPrev() != null) {
            if (startToken.getPrev().getType() == SourceParser.NL) {
                startToken = startToken.getPrev();
            } else if (startToken.getPrev().getType() == SourceParser.WS) {
                startToken = startToken.getPrev();
            } else {
                break;
            }
        }
        return startToken;
    }

    /**
     * Scans backward from the token before the node's last token for the nearest RCURLY, SEMI or
     * RBRACK. It returns null when the node ends its parent, when the scan reaches the parent's
     * last token, or when the chain runs out.
     */
    private LinkedToken findLeadingNode(AstNode astNode) {
        LinkedToken prev;
        LinkedToken lastToken = astNode.lastToken();
        if (lastToken != astNode.parent().lastToken()) {
            prev = astNode.lastToken().getPrev();
        } else {
            return null;
        }
        while (prev != null) {
            if (prev != astNode.parent().lastToken()) {
                switch (prev.getType()) {
                    case SourceParser.RCURLY:
                    case SourceParser.SEMI:
                    case SourceParser.RBRACK:
                        return prev;
                    default:
                        break;
                }
                prev = prev.getPrev();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Scans forward from the token after the node's first token for a token with the same type as
     * the node's last token, or for a COMMENT starting with marker. It returns null under the
     * mirrored stop conditions at the parent's first token.
     */
    private LinkedToken findMatchingNode(AstNode astNode) {
        LinkedToken next;
        LinkedToken firstToken = astNode.firstToken();
        if (firstToken != astNode.parent().firstToken()) {
            next = astNode.firstToken().getNext();
        } else {
            return null;
        }
        while (next != null) {
            if (next != astNode.parent().firstToken()) {
                if (next.getType() == astNode.lastToken().getType()) {
                    return next;
                }
                if (next.getType() == SourceParser.COMMENT && next.getText().startsWith(marker)) {
                    return next;
                }
                next = next.getNext();
            } else {
                return null;
            }
        }
        return null;
    }
}
