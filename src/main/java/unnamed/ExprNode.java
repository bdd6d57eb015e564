/*
 * Expression element: an Element2 with no further members.
 */
package unnamed;

public interface ExprNode extends Element2 {
}
