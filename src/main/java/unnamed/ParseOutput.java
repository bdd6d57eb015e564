/*
 * ANTLR rule return scope whose tree field, set within the package, is returned by getTree.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class ParseOutput extends ParserRuleReturnScope {
	AstNode tree;

	@Override
	public Object getTree() {
		return tree;
	}

}
