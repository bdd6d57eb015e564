/*
 * Contract for a described element that exposes a declared type expression and a settable name.
 */
package unnamed;

public interface DeclaredNamed extends Described2 {
    ExprNode getDeclaredType();

    String getName();
    void setName(String str);
}
