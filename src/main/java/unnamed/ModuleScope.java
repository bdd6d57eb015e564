/*
 * Declares a scope with a label, a list of imports and aliases, and declared symbols. Symbols can
 * be looked up, removed, flagged and linked in pairs, and the scope has exported and static
 * switches.
 */
package unnamed;

import java.util.List;

public interface ModuleScope extends DetailBlock {

  String getLabel();

  void setLabel(String label);

  List getImports();

  void addImport(String name);

  void removeImport(String name);

  void addAlias(String link, String source);

  /**
   * Takes the symbol name, its visibility kind and the declaring type's name.
   */
  Attributed declareSymbol(String symbol, VisibilityConstants kind, String declaringType);

  Attributed findSymbol(String name);

  List getSymbols();

  boolean isExported();

  boolean isStatic();

  void removeSymbol(String symbol);

  void setFlag(String symbol, boolean value);

  void setExported(boolean value);

  void setStatic(boolean value);

  void linkSymbols(Attributed source, Attributed target);

  void unlinkSymbols(Attributed source, Attributed target);

}
