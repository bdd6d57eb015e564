package unnamed;

public class Type166Operand extends TypeNode {

	public Type166Operand(AstNode node) {
		super(node);
	}
}
