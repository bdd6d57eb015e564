/*
 * Joins the NodeApi and NodeQuery interfaces into one type that adds no members.
 */
package unnamed;

public interface Described2 extends NodeApi, NodeQuery {}
