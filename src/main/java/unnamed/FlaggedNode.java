/*
 * Contract for a typed expression with an enabled flag, an item list, a title, a description and
 * an owning expression.
 */
package unnamed;

import java.util.List;

public interface FlaggedNode extends TypedExpr {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    List getItems();

    String getTitle();

    String getDescription();

    ExprNode getOwner();
}
