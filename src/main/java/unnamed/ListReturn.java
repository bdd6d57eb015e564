/*
 * ANTLR rule return scope for list rules; getTree hands back the AstNode stored in tree.
 */
package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class ListReturn extends ParserRuleReturnScope {
    AstNode tree;

    @Override // org.antlr.runtime.ParserRuleReturnScope
    public Object getTree() {
        return this.tree;
    }
}
