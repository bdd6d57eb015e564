/*
 * Mutable holder of a row id, a BrowserDisposeListener key and a code string.
 */
package unnamed;

class ViewerHelper {
	public int rowId;
	public BrowserDisposeListener key;
	public String code;

	public ViewerHelper(int rowId, BrowserDisposeListener key, String code) {
		this.rowId = rowId;
		this.key = key;
		this.code = code;
	}

}
