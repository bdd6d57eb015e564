package unnamed;

public interface LiteralNode2 extends TypedExpr {
}
