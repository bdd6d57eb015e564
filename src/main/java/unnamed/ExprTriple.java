/*
 * Three-part expression: a TypeRef first, then two expressions, each replaceable.
 */
package unnamed;

public interface ExprTriple extends ExprNode {
    TypeRef getFirst();

    void setFirst(TypeRef first);

    ExprNode getSecond();

    void setSecond(ExprNode second);

    ExprNode getThird();

    void setThird(ExprNode third);
}
