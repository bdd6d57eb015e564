/*
 * Views a node's text as an int: getIndex parses it with Integer.parseInt, and setIndex writes the
 * decimal string back through setText2.
 */
package unnamed;

public class IntValue extends BaseNode2 implements Indexed {
    public IntValue(AstNode astNode) {
        super(astNode);
    }

    @Override // unnamed.Indexed
    public int getIndex() {
        // Text that is not numeric or is out of int range throws NumberFormatException.
        return Integer.parseInt(getText());
    }

    @Override // unnamed.Indexed
    public void setIndex(int i) {
        setText2(String.valueOf(i));
    }
}
