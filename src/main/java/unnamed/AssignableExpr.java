/*
 * Expression with a readable and replaceable assignment target and value expression.
 */
package unnamed;

public interface AssignableExpr extends ExprNode {
    AssignTarget getTarget();

    void setTarget(AssignTarget ref);

    ExprNode getExpr();

    void setExpr(ExprNode expr);
}
