/*
 * An element whose name can be read and replaced.
 */
package unnamed;

public interface MutableNode extends Element2 {

	String getName();

	void setName(String name);
}
