/*
 * Implements DefaultValue with TypeNode's behaviour, adding nothing beyond the constructor.
 */
package unnamed;

public class DefaultValueImpl extends TypeNode implements DefaultValue {

	public DefaultValueImpl(AstNode node) {
		super(node);
	}
}
