/*
 * Contract for an element with a label, title, alias, expression type and default type, plus a
 * declared type that has no setter.
 */
package unnamed;

public interface NamedTypedElement extends TypedExpr, Sized {

  String getLabel();

  Element2 getDeclaredType();

  String getTitle();

  ExprNode getType();

  String getAlias();

  ExprNode getDefaultType();

  void setLabel(String txt);

  void setTitle(String txt);

  void setDefaultType(ExprNode typeName);

  void setAlias(String elemName);

  void setType(ExprNode type);

}
