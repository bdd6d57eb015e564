package unnamed;

import java.util.List;

public class ThrowingWrapper extends NodeWrapper {
    public ThrowingWrapper(AstNode node) {
        super(node);
    }

    @Override
    protected AstNode getNode() {
        return node;
    }

    /**
     * Replaces the children with the given list, or appends a placeholder
     * when the list is null or empty.
     */
    public void processList(List<MutableNode> children) {
        if ((children == null) || (children.size() == 0)) {
            TreeNodes.appendPlaceholder(node);
        } else {
            TreeNodes.replaceChildren(node, children);
        }
    }

    public void finish() {
        TreeNodes.removeSelf(node);
    }
}
