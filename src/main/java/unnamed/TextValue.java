/*
 * Name-value pair over a node: the name is the first child's raw text, and the value is the second
 * child converted by TreeItem.toValue on each call.
 */
package unnamed;

/**
 * Encapsulates the string-to-value mapping.
 */
public class TextValue implements ValueSource {
    private AstNode tree;

    public TextValue(AstNode tree) {
        this.tree = tree;
    }

    public String getName() {
        return tree.getFirstChild().getText();
    }

    public Object getValue() {
        return TreeItem.toValue(tree.getSecondChild());
    }
}
