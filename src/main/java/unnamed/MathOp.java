package unnamed;

public interface MathOp extends Operand {

	QualifierRef getFirst();

	void setFirst(QualifierRef qualifier);

	Operand getSecond();

	void setSecond(Operand item);

	Operand getThird();

	void setThird(Operand item);

}
