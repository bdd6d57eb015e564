/*
 * Contract for an element with a settable key, a details block, an item list, a value setter and a
 * key test.
 */
package unnamed;

import java.util.List;

public interface KeyedNode extends Element2 {
    String getKey();
    void setKey(String str);

    DetailBlock getDetails();

    List getItems();

    void setValue(String str);

    boolean hasKey(String str);
}
