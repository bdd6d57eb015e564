/*
 * Expression that also acts as a ChildHolder and declares no members of its own.
 */
package unnamed;

public interface ExprStatement extends ExprNode, ChildHolder { }
