/*
 * Wraps a syntax-tree node through BaseNode2 and tags it with Base, adding no behavior.
 */
package unnamed;

public class LiteralNode3 extends BaseNode2 implements Base {
    public LiteralNode3(AstNode astNode) {
        super(astNode);
    }
}
