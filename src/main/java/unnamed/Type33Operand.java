package unnamed;

public class Type33Operand extends TypeNode {

	public Type33Operand(AstNode node) {
		super(node);
	}
}
