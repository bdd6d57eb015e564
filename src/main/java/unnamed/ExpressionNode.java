/*
 * Wraps an AST node and builds its tree node from the node's first child (index ZERO), cast to
 * AstNode.
 */
package unnamed;

public class ExpressionNode extends AbstractTreeNode2 implements SelectorNode {

  private static final int ZERO = 0;

  public ExpressionNode(AstNode node) {
    super(node);
  }

  private AstNode childAt(int i) {
    return (AstNode) node.getChild(i);
  }

  @Override
  protected Sized createNode() {
    return new TreeBuilder(childAt(ZERO));
  }

}
