/*
 * Maps a parsed tree node to one of four TreeTransformer rules by its node type. Nil nodes and
 * unlisted types get the nil rule. Block, type block and object nodes get the curly-token rule.
 * META and ARRAY get the bracket rule, and the parameter, argument and parenthesis types get the
 * parenthesis rule.
 */
package unnamed;

import org.SourceParser;

/**
 * Chooses the editor listener for a tree node from the node's type.
 */
final class KindClassifier implements NodeConverter {

	/**
	 * Each rule is created once per classifier and the same instance is returned for every
	 * matching node.
	 */
	private NilRule nilRule = new NilRule();
	private TypeRule exprRule = new TypeRule(SourceParser.LCURLY, SourceParser.RCURLY);
	private TypeRule stmtRule = new TypeRule(SourceParser.LBRACK, SourceParser.RBRACK);
	private TypeRule nameRule = new TypeRule(SourceParser.LPAREN, SourceParser.RPAREN);

	public TreeTransformer convert(final AstNode expression) {
		// Checked before the switch so that a nil node never reaches getType.
		if (expression.isNil()) {
			return nilRule;
		}
		switch (expression.getType()) {
		case SourceParser.TYPE_BLOCK:
		case SourceParser.BLOCK:
		case SourceParser.OBJECT:
			return exprRule;
		case SourceParser.META:
			return stmtRule;
		case SourceParser.META_PARAMS:
			return nameRule;
		case SourceParser.T22:
			return nameRule;
		case SourceParser.PAREN:
			return nameRule;
		case SourceParser.PARAMS:
			return nameRule;
		case SourceParser.ARRAY:
			return stmtRule;
		case SourceParser.ARGS:
			return nameRule;
		// Any type not listed above falls back to the same rule as a nil node.
		default:
			return nilRule;
		}
	}
}
