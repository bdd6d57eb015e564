package unnamed;

public class Type41Operand extends TypeNode {

	public Type41Operand(AstNode node) {
		super(node);
	}
}
