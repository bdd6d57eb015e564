/*
 * Contract for an element that exposes its text, a path string and a target expression.
 */
package unnamed;

public interface PathTarget extends Element2 {
    String getText();

    String getPath();

    ExprNode getTarget();
}
