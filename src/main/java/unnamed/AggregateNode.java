package unnamed;

/**
 * A postfix increment or decrement of its operand.
 */
public interface AggregateNode extends ExprMarker {

	TokenKind getTokenKind();

	void setTokenKind(TokenKind kind);

	Operand getOperand();

	void setOperand(Operand operand);
}
