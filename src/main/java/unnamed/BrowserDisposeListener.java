package unnamed;

/**
 * A label whose text is its string form.
 */
public interface BrowserDisposeListener {
}
