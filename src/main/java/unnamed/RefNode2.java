/*
 * Extends DetailBlock with a list of names, prefix and suffix setters, and renaming.
 */
package unnamed;

import java.util.List;

public interface RefNode2 extends DetailBlock {
    List getNames();

    void setPrefix(String newPrefix);

    void setSuffix(String newSuffix);

    void rename(String oldName, String name);
}
