package unnamed;

/**
 * A simple wrapper around a string that returns it as its text.
 */
class StringLabel implements BrowserDisposeListener {
    private String label;

    StringLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
