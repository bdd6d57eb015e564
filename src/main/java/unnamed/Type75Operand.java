package unnamed;

public class Type75Operand extends TypeNode {

	public Type75Operand(AstNode node) {
		super(node);
	}
}
