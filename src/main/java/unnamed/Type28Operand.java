package unnamed;

public class Type28Operand extends TypeNode {

	public Type28Operand(AstNode node) {
		super(node);
	}
}
