/*
 * Wraps a syntax-tree node with identity equality: two instances of the same class are equal only
 * when they hold the same AstNode, and hashCode delegates to that node to stay consistent with
 * equals.
 */
package unnamed;

public class TypeNode extends NodeBase implements Operand {
    public static boolean shortCircuit;
    public static boolean mode;

    public TypeNode(AstNode astNode) {
        super(astNode);
    }

    public boolean equals(Object obj) {
        // Because getClass is compared, a subclass instance never equals a TypeNode, even when
        // both wrap the same node.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return this.node == ((TypeNode) obj).node;
    }

    public int hashCode() {
        return this.node.hashCode();
    }
}
