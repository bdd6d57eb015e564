/*
 * Contract for an element with a settable name and expression type.
 */
package unnamed;

public interface NamedElement3 extends TypedExpr, Sized {

  String getName();

  ExprNode getType();

  void setName(String name);

  void setType(ExprNode type);

}
