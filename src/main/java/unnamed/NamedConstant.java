/*
 * Provides exactly two fixed instances, since the constructor is private, each built from an entry
 * of the strings array and returning that text from toString.
 */
package unnamed;

public class NamedConstant {
    private String text;

    private static final String[] strings = {"", ""};

    public static final NamedConstant primary = new NamedConstant(strings[1]);
    public static final NamedConstant secondary = new NamedConstant(strings[0]);

    private NamedConstant(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
