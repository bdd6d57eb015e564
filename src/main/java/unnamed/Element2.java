/*
 * Exposes the underlying AstNode of an element through one method.
 */
package unnamed;

public interface Element2 {
	AstNode getNode();
}
