/*
 * Described2 subtype with no extra members; SymbolNode.getTable returns one.
 */
package unnamed;

public interface SelectorNode extends Described2 {
}
