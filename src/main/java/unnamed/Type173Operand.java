package unnamed;

public class Type173Operand extends TypeNode {

	public Type173Operand(AstNode node) {
		super(node);
	}
}
