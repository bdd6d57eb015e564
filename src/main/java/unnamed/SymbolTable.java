/*
 * Contract for a table of source names, an output directory and target nodes. getNodes supplies
 * the list that AstWalker iterates, and writeAll may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface SymbolTable {
    void removeSource(String fileName);
    String getOutputDir();
    void setOutputDir(String dir);
    void addSource(String fileName);
    List getSourceNames();
    void removeTarget(SourceNode root);
    void addTarget(SourceNode root);
    List getNodes();
    SourceNode createTarget(String fileName);
    SourceNode createOutput(String langName);
    void writeAll() throws IOException;
    void generate();
}
