/*
 * Exposes a tree node as an aggregate whose kind comes from the node's token type through
 * TokenKindRegistry and whose operand is the node's first child.
 */
package unnamed;

public class AggregateNodeImpl extends TypeNode implements AggregateNode {
    public AggregateNodeImpl (AstNode node) {
        super (node);
    }

    public TokenKind getTokenKind () {
        return TokenKindRegistry.getKind (node.getType ());
    }

    public Operand getOperand () {
        return NodeFactory.create (node.getFirstChild ());
    }

    /**
     * Rewrites the node's token type and text in place, and an unregistered kind throws.
     */
    public void setTokenKind (TokenKind kind) {
        TokenKindRegistry.applyTokenType (kind, node.getToken ());
    }

    public void setOperand (Operand operand) {
        TypeNode oper = (TypeNode) operand;
        node.setChild (0, oper.getNode ());
    }
}
