/*
 * Turns source read from a Reader into a file node, a declaration list or a tree.
 */
package unnamed;

import java.io.Reader;
import java.util.List;

public interface Writer2 {

	SourceNode parseFile(Reader input);

	List<MutableNode> parseDeclarations(Reader input);

	AstNode parseTree(Reader input);
}
