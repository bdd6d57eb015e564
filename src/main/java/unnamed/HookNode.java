/*
 * Declares a node type whose alias, kind, label and flag can each be read and replaced, while its
 * comment is read-only.
 */
package unnamed;

public interface HookNode extends NodeApi, Labelled, Described {
    String getAlias();

    void setAlias(String newAlias);

    String getKind();

    void setKind(String newKind);

    BrowserDisposeListener getLabel();

    void setLabel(BrowserDisposeListener newValue);

    boolean isFlag();

    void setFlag(boolean newFlag);

    String getComment();
}
