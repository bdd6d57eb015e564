/*
 * Tree node wrapper that takes all its label, name and type access from NamedNode unchanged.
 */
package unnamed;

public class CallNode extends NamedNode implements NamedTypeElement {

	public CallNode(AstNode node) {
		super(node);
	}

}
