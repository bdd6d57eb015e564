package unnamed;

public interface ExprBase extends TypedExpr, Sized { }
