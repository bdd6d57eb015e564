/*
 * Builds a bracketed metadata tag node that holds a single name. Its open and close bracket tokens
 * are already linked to each other.
 */
package unnamed;

import org.SourceParser;

public class NameNodeFactory {

	// A metadata tag node without parameters.
	public static AstNode createNode(String name) {
		AstNode tag = NodeBuilder.createGroup(SourceParser.META, SourceParser.LBRACK, "[", SourceParser.RBRACK, "]");
		tag.appendChild(NodeBuilder.createName(name));
		return tag;
	}
}
