package unnamed;

/**
 * Operand built from a left and a right operand, each readable and replaceable.
 */
public interface Conditional extends Operand {

	Operand getRight();

	void setRight(Operand rightOperand);

	Operand getLeft();

	void setLeft(Operand leftOperand);

}
