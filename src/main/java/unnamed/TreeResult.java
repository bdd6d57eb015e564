/*
 * ANTLR rule return scope exposing its package-set tree field through getTree.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class TreeResult extends ParserRuleReturnScope
{
	public Object getTree()
	{
		return tree;
	}

	AstNode tree;
}
