/*
 * Operand that pairs a token kind key with one operand value.
 */
package unnamed;

public interface UnaryNode extends Operand {

	TokenType getKey();

	void setKey(TokenType kind);

	Operand getValue();

	void setValue(Operand operand);
}
