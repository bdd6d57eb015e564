/*
 * Declares name, parent, flag and kind accessors for an element; getSource by default returns
 * getName.
 */
package unnamed;

public interface Attributed extends BaseElement
{
	public abstract void setName(String name);

	public abstract void setParent(Operand parent);

	public abstract ExprNode getParent();

	public abstract void setFlag(boolean flag);

	public abstract boolean isFlag();

	public abstract String getKind();

	default String getSource() {
		return getName();
	}
}
