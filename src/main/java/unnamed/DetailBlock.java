/*
 * Type declaration whose default methods build on the abstract accessors, mapping names, suffixes
 * and documentation onto them. createChild writes a method as source text, parses it, appends it
 * to the TYPE_BLOCK child and indents it like the last member.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import org.SourceParser;
import org.antlr.runtime.Token;

/**
 * A type declaration.
 */
public interface DetailBlock extends AnnotationNode {

	String getText3();

	void setText(String text);

	List getChildNodes();

	HolderNode findChildByName(String name);

	void removeChildByName(String name);

	void insertNode(HolderNode n1, HolderNode n2);

	void setAttribute(String name);

	String getAttribute();

	VisibilityConstants getStyle();

	void setStyle(VisibilityConstants style);

	List getAllNodes();

	MutableNode findNode(String name);

	MutableNode removeNode(String name);

	void removeNamed(String name);

	default String getName() {
		return getText3();
	}

	default void setName(String name) {
		setText(name);
	}

	default String getSuffix() {
		return getText3();
	}

	default List getMethods() {
		return getChildNodes();
	}

	default void setDocumentation(String text) {
		setAttribute(text);
	}
	default VisibilityConstants getKind() {
		return getNode().getType() == SourceParser.INTERFACE_DEF ? VisibilityConstants.SPECIAL_KIND : VisibilityConstants.DEFAULT;
	}
	default void setVisibility(VisibilityConstants visibility) {
		setStyle(visibility);
	}
	default HolderNode createChild(String name, VisibilityConstants kind, String type) {
		// Example: DEFAULT, name run and type null give the text function run() followed by an
		// empty brace block; other kinds prefix their lower-case constant name and a space, and a
		// type adds a colon and the type.
		String modifier = kind == VisibilityConstants.DEFAULT ? "" : kind.name().toLowerCase(Locale.ROOT) + " ";
		AstNode method = NodeUtil.parseSpaced(modifier + "function " + name + "()" + (type == null ? "" : ":" + type) + " {\n\t\t}");
		AstNode block = NodeUtil.findChild(getNode(), SourceParser.TYPE_BLOCK);
		String indent = "\t";
		// The indent copies the white space before the last member's first token, else a single
		// tab.
		if (block.getChildCount() > 0) {
			LinkedToken before = block.lastChild().firstToken().getPrev();
			indent = before.getType() == SourceParser.WS ? before.getText() : indent;
		}
		block.appendChild(method);
		LinkedToken newline = new LinkedToken(SourceParser.NL, "\n");
		newline.setChannel(Token.HIDDEN_CHANNEL);
		LinkedToken space = new LinkedToken(SourceParser.WS, indent);
		space.setChannel(Token.HIDDEN_CHANNEL);
		// Both go before the function token, newline first, so the method starts on its own
		// indented line.
		method.firstToken().insertBefore(newline);
		method.firstToken().insertBefore(space);
		return new ElementImpl(method);
	}
	// Sets the static flag of the named method.
	default void setEntry(Object name, Object flag) {
		((ElementBase) findChildByName((String) name)).setFlag((Boolean) flag);
	}
	// Places a method that is not yet in the block after the anchor.
	default void setEntry(HolderNode anchor, HolderNode method) {
		// A method already inside the type block is left where it is, so it is not inserted twice.
		if (method.getNode().parent() != NodeUtil.findChild(getNode(), SourceParser.TYPE_BLOCK)) {
			insertNode(anchor, method);
		}
	}
}
