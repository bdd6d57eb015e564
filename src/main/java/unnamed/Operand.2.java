package unnamed;

public interface Operand extends ExprNode, NodeBuilderChild
{
}
