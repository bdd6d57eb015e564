/*
 * Variable subtype that declares no members of its own.
 */
package unnamed;

public interface Identifier extends Variable {
}
