package unnamed;

public class TypeNode extends NodeBase implements ExprNode {
    public static boolean shortCircuit;

    public TypeNode(AstNode astNode) {
        super(astNode);
    }

    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return this.node == ((TypeNode) obj).node;
    }

    public int hashCode() {
        return this.node.hashCode();
    }
}
