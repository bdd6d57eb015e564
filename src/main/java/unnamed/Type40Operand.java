package unnamed;

public class Type40Operand extends TypeNode {

	public Type40Operand(AstNode node) {
		super(node);
	}
}
