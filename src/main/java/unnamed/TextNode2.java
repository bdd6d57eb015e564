package unnamed;

/**
 * A node whose text can be read and replaced.
 */
public class TextNode2 extends BaseNode2 implements TextHolder {
    public TextNode2(AstNode node) {
        super(node);
    }

    public String getTextString() {
        return getText().toString();
    }
    
    public void setText(String text) {
        setText2(text);
    }
}
