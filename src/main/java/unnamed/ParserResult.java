package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

/**
 * ANTLR rule return scope whose tree field, set within the package, getTree returns.
 */
public class ParserResult extends ParserRuleReturnScope
{
	public Object getTree()
	{
		return tree;
	}

	AstNode tree;
}
