/*
 * Plain TypeNode wrapper implementing NullNode with no added behaviour.
 */
package unnamed;

public class NullNodeImpl extends TypeNode implements NullNode {

	public NullNodeImpl(AstNode node) {
		super(node);
	}

}
