/*
 * Rule return scope whose getTree returns the AstNode held in tree.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class TreeResult4 extends ParserRuleReturnScope {
    AstNode tree;

    @Override
    public Object getTree() {
        return tree;
    }
}
