/*
 * Contract that lists entries and looks one up by symbol name and expression type.
 */
package unnamed;

import java.util.List;

public interface SymbolTable2 extends ExprMarker {

  List getEntries();

  Named lookup(String symName, ExprNode defaultType);

}
