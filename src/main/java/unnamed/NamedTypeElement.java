/*
 * Contract for an element with a settable name, label and expression type.
 */
package unnamed;

public interface NamedTypeElement extends TypedExpr, Sized {

  String getLabel();

  String getName();

  ExprNode getType();

  void setName(String name);

  void setLabel(String label);

  void setType(ExprNode type);

}
