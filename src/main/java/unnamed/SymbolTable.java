package unnamed;

import java.io.IOException;
import java.util.List;

public interface SymbolTable {
    void removeSymbol(String key);
    String getName();
    void setName(String key);
    void setLabel(String label);
    List getSymbols();
    void removeNode(SourceNode node);
    void addNode(SourceNode node);
    List getNodes();
    SourceNode findNode(String path);
    SourceNode lookup(String name);
    void load() throws IOException;
    void clear();
}
