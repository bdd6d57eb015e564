/*
 * Symbol node whose name is the text of the wrapped node's first child.
 */
package unnamed;

public class SymbolImpl extends TypeNode implements Symbol {

  public SymbolImpl(AstNode node) {
    super(node);
  }

  public String getName() {
    return NodeUtil.textOf(node.getFirstChild());
  }

}
