package unnamed;

/**
 * Chooses the editor listener for a tree node from the node's type.
 */
final class KindClassifier implements NodeConverter {

	private NilRule nilRule = new NilRule();
	private TypeRule exprRule = new TypeRule(63, 64);
	private TypeRule stmtRule = new TypeRule(116, 117);
	private TypeRule nameRule = new TypeRule(84, 85);

	public TreeTransformer convert(final AstNode expression) {
		if (expression.isNil()) {
			return nilRule;
		}
		switch (expression.getType()) {
		case 5:
		case 20:
		case 41:
			return exprRule;
		case 10:
			return stmtRule;
		case 11:
			return nameRule;
		case 22:
			return nameRule;
		case 25:
			return nameRule;
		case 17:
			return nameRule;
		case 40:
			return stmtRule;
		case 23:
			return nameRule;
		default:
			return nilRule;
		}
	}
}
