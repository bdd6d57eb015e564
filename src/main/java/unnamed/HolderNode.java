package unnamed;

/**
 * A method declaration.
 */
public interface HolderNode extends Element2 {

	String getElementName();

	void setName(String name);

	boolean hasFlag();
}
