package unnamed;

public class Type35Operand extends TypeNode {

	public Type35Operand(AstNode node) {
		super(node);
	}
}
