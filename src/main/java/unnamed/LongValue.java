/*
 * Views a node's text as a long timestamp: getTimestamp parses it with Long.parseLong, and
 * setTimestamp writes the decimal string back through setText2.
 */
package unnamed;

public class LongValue extends BaseNode2 implements TimedNode {
    public LongValue(AstNode astNode) {
        super(astNode);
    }

    @Override // unnamed.TimedNode
    public long getTimestamp() {
        // Text that is not numeric or is out of long range throws NumberFormatException.
        return Long.parseLong(getText());
    }

    @Override // unnamed.TimedNode
    public void setTimestamp(long timestamp) {
        setText2(String.valueOf(timestamp));
    }
}
