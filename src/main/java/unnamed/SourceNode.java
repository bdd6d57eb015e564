/*
 * An element with settable text, a range block and a keyed metadata node.
 */
package unnamed;

public interface SourceNode extends Element2 {

	String getText();

	DetailBlock getRange();

	void setText(String label);

	KeyedNode getMeta();
}
