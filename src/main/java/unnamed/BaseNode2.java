/*
 * Node wrapper that reads the wrapped node's text and rewrites it through its text token.
 */
package unnamed;

public abstract class BaseNode2 extends TypeNode
	implements ExprMarker
{
	public BaseNode2(AstNode elem)
	{
		super(elem);
	}

	protected String getText()
	{
		return node.getText();
	}

	protected void setText2(String text)
	{
		node.textToken().setText(text);
	}

}
