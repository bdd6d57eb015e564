package unnamed;

public class Type27Operand extends TypeNode {

	public Type27Operand(AstNode node) {
		super(node);
	}
}
