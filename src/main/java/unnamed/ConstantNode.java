/*
 * Wraps a syntax-tree node through BaseNode2 and tags it with NodeKinds, adding no behavior.
 */
package unnamed;

public class ConstantNode extends BaseNode2 implements NodeKinds {
    public ConstantNode(AstNode astNode) {
        super(astNode);
    }
}
