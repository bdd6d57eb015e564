/*
 * Contract for an expression marker that carries a readable and writable alias string.
 */
package unnamed;

public interface NamedAlias extends ExprMarker {
    String getAlias();
    void setAlias(String str);
}
