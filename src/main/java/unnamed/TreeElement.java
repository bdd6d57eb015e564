/*
 * Declares no members of its own beyond those inherited from Element2.
 */
package unnamed;

public interface TreeElement extends Element2 {
}
