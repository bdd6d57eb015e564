package unnamed;

/**
 * Combines the expression node, timestamp and size contracts without adding members.
 */
public interface Statement extends ExprNode, Timestamp, Sized
{
}
