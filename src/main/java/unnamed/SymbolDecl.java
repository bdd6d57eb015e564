/*
 * Typed, sized declaration with replaceable key and value strings and a replaceable expression.
 */
package unnamed;

public interface SymbolDecl extends TypedExpr, Sized {
    String getKey();
    String getValue();
    ExprNode getExpr();
    void setKey(String key);
    void setValue(String value);
    void setExpr(ExprNode expr);
}
