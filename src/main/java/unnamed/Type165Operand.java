package unnamed;

public class Type165Operand extends TypeNode {

	public Type165Operand(AstNode node) {
		super(node);
	}
}
