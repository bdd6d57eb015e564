package unnamed;

public class SymbolImpl extends TypeNode implements NamedElement2 {

  public SymbolImpl(AstNode node) {
    super(node);
  }

  public String getName() {
    return NodeUtil.getNameText(node.getFirstChild());
  }

}
