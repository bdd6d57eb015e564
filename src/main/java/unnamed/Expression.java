package unnamed;

public interface Expression extends Element2 {

	String getText();

	DetailBlock getRange();

	void setText(String label);

	KeyedNode getMeta();
}
