package unnamed;

import org.antlr.runtime.ParserRuleReturnScope;

public class ParseOutput extends ParserRuleReturnScope {
	Node2 tree;

	@Override
	public Object getTree() {
		return tree;
	}

}
