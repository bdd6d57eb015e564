/*
 * Pairs title and summary text, and gives access to the owning Attributes.
 */
package unnamed;

public interface Described {

	String getTitle();

	void setTitle(String label);

	String getSummary();

	void setSummary(String label);

	Attributes getOwner();

}
