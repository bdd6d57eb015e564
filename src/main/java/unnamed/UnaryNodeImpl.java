package unnamed;

public class UnaryNodeImpl extends BaseNode implements UnaryNode {

	public Kind getKey() {
		return KindMapper.convert(node.getType());
	}

	public UnaryNodeImpl(AstNode target) {
		super(target);
	}

	public Operand getValue() {
		return NodeFactory.create(node.firstChild());
	}

	public void setKey(Kind kind) {
		KindMapper.fillInfo(kind, node.mainToken());
	}

	public void setValue(Operand operand) {
		BaseNode opNode = (BaseNode)operand;
		node.setChildAt(0, opNode.getNode());
	}

}
