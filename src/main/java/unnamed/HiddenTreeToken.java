package unnamed;

public class HiddenTreeToken extends LinkedToken {
    private AstNode node;

    public HiddenTreeToken (AstNode node) {
        super (61, "");
        setChannel (999);
        this.node = node;
        node.setToken (this);
        node.setHiddenToken (this);
    }

    public AstNode getNode () {
        return node;
    }
}
