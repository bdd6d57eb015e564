/*
 * Collects input sources by name and a list of output roots, then writes each root to its own file
 * under the output directory. Sources are kept in a list for order and in a map for lookup, and
 * addSource and removeSource update both. Targets come from the factory or are added directly, and
 * writeAll walks them in insertion order. If no output directory is set, the files resolve
 * relative to the working directory. The factory also supplies the printer that renders each tree.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SourceWriter implements SymbolTable {
    private List sourceNames = new ArrayList ();
    private Map sourcesByName = new HashMap ();
    private List targets = new ArrayList ();
    private String outputDir;
    private ExprFactory factory;

    public SourceWriter (ExprFactory factory) {
        this.factory = factory;
    }

    /**
     * The source is opened before it is recorded, so a bad name throws and leaves both collections
     * unchanged. Adding the same name again replaces the map entry but appends a second list
     * entry.
     */
    public void addSource (String fileName) {
        SourceEntry entry = openSource (fileName);
        sourcesByName.put (fileName, entry);
        sourceNames.add (fileName);
    }

    private SourceEntry openSource (String fileName) {
        SourceEntry entry;
        File file = new File (fileName);
        // A directory path opens as a FileSource, and a name ending in the suffix held in
        // messages[2] opens as a DirectorySource. Anything else is rejected.
        if (file.isDirectory ()) {
            entry = new FileSource (file);
        } else if (fileName.endsWith (messages [2])) {
            try {
                entry = new DirectorySource (fileName);
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, so addSource need not declare it.
                throw new RuntimeException (e);
            }
        } else {
            throw new IllegalArgumentException (messages [1] + fileName);
        }
        return entry;
    }

    public Collection getSourceFiles () {
        return sourcesByName.values ();
    }

    public void removeSource (String fileName) {
        // List remove drops only the first matching name, so a name that was added twice stays
        // listed once.
        sourceNames.remove (fileName);
        sourcesByName.remove (fileName);
    }

    public List getSourceNames () {
        // Read-only view, so changes must go through the add and remove methods.
        return Collections.unmodifiableList (sourceNames);
    }

    public void addTarget (SourceNode root) {
        targets.add (root);
    }

    public void removeTarget (SourceNode root) {
        targets.remove (root);
    }

    public SourceNode createTarget (String fileName) {
        SourceNode root = factory.resolveNode (fileName);
        addTarget (root);
        return root;
    }

    public SourceNode createOutput (String langName) {
        SourceNode root = factory.resolveAlias (langName);
        addTarget (root);
        return root;
    }

    public List getNodes () {
        return Collections.unmodifiableList (targets);
    }

    public String getOutputDir () {
        return outputDir;
    }

    public void setOutputDir (String dir) {
        this.outputDir = dir;
    }

    public void writeAll () throws IOException {
        for (Iterator tiiter = targets.iterator (); tiiter.hasNext (); ) {
            SourceNode target = (SourceNode) tiiter.next ();
            writeFile (outputDir, target);
        }
    }

    public void generate () {
        SourceGenerator generator = new SourceGenerator ();
        generator.generate (this);
    }

    private void writeFile (String outputDir, SourceNode root) throws IOException {
        String targetFileName = fileNameOf (root);
        File file = new File (outputDir, targetFileName);
        // Creates any missing parent directories so that nested names from fileNameOf can be
        // written.
        file.getParentFile ().mkdirs ();
        FileOutputStream output = new FileOutputStream (file);
        OutputStreamWriter owriter = new OutputStreamWriter (output);
        Printer replicator = factory.createBuffer ();
        replicator.print (owriter, root);
        owriter.close ();
    }

    private static String fileNameOf (SourceNode root) {
        String name = root.getText ();
        // With no text, the name is the range suffix alone, and otherwise the suffix is appended
        // to the text. Dots then become path separators and messages[0] is appended. For example,
        // text "a.b" with suffix "X" gives "a.bX", which becomes "a/bX" on Unix.
        if (null == name || name.equals ("")) {
            name = root.getRange ().getSuffix ();
        } else {
            name += "" + root.getRange ().getSuffix ();
        }
        name = name.replace ('.', File.separatorChar);
        name += messages [0];
        return name;
    }

    // Strings are stored XOR-encoded with a five-value key
    private static String decode (String encoded) {
        int[] key = {61, 113, 49, 72, 45};
        char[] chars = encoded.toCharArray ();
        for (int i = 0; i < chars.length; i++) {
            chars [i] = (char) (chars [i] ^ key [i % 5]);
        }
        return new String (chars).intern ();
    }

    private static final String[] messages = new String [] {
        decode (""),
        decode (""),
        decode ("")
    };
}
