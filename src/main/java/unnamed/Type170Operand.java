package unnamed;

public class Type170Operand extends TypeNode {

	public Type170Operand(AstNode node) {
		super(node);
	}
}
