/*
 * Helpers for the parser's tree. openParser wires a lexer, a TokenStreamAdapter, a TokenParser
 * stream and the parser with its tree adaptor; parseError formats parse errors. Synthetic nodes
 * are built from a single token, from an empty-text token, or by parsing a snippet through
 * NodeUtil, with their tokens linked by hand so they print back as source. Other helpers find,
 * check, clear and render children and text.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.ParserTables;
import org.SourceParser;
import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;

public class NodeBuilder {

	public static SourceParser openParser(Reader reader) {
		ANTLRReaderStream stream;
		try {
			stream = new ANTLRReaderStream(reader);
		} catch (IOException e) {
			// A reader failure is rethrown unchecked as GuardException, so callers need no throws
			// clause.
			throw new GuardException(e);
		}
		ParserTables lexer = new ParserTables(stream);
		// The lexer feeds TokenStreamAdapter, which feeds TokenParser, the stream the parser
		// reads.
		SourceParser parser = new SourceParser(new TokenParser(new TokenStreamAdapter(lexer)));
		parser.setTreeAdaptor(new Handler());
		return parser;
	}

	public static SourceParser createParser(String source) {
		return openParser(new StringReader(source));
	}

	public static RuntimeException parseError(String source, Parser parser, RecognitionException e) {
		String message = parser.getErrorHeader(e) + " " + parser.getErrorMessage(e, parser.getTokenNames());
		// When source text is given, it is appended after the error header and message.
		return new SyntaxErrorException(source == null ? message : message + " " + source, e);
	}

	// The tree of a nested parse, as a node of its own.
	public static AstNode build(Object root) {
		AstNode node = (AstNode) root;
		// Clearing the parent makes the node a root, which TokenPrinter writes with the whole
		// token list.
		node.setParent(null);
		return node;
	}

	public static AstNode createToken(int type, String text) {
		LinkedToken token = new LinkedToken(type, text);
		AstNode node = new AstNode(token);
		node.setHiddenToken(token);
		return node;
	}

	// A node of the operator's token.
	public static AstNode fromType(TokenType kind) {
		return createToken(kind.type, kind.text);
	}

	public static AstNode fromOperand(Operand operand) {
		return operand.getNode();
	}

	public static AstNode createTokenNode(int type, String text) {
		return createToken(type, text);
	}

	public static AstNode createNode(int type, String text) {
		return createToken(type, text);
	}

	public static AstNode createNode(int type) {
		// The token text is empty, so the node carries only its type.
		return new AstNode(new LinkedToken(type, ""));
	}

	public static AstNode createEmpty(int type) {
		return createNode(type);
	}

	public static AstNode createTypeNode(int type) {
		return createNode(type);
	}

	// A type spec of the given type name.
	public static AstNode createNode(String type) {
		// Parses a colon followed by the name; "int" parses ":int".
		return NodeUtil.parseSpacedStrict(":" + type);
	}

	public static Operand createOperand(String expression) {
		return NodeFactory.create(NodeUtil.parseExpression(expression));
	}

	public static AstNode createName(String name) {
		return createToken(SourceParser.IDENT, name);
	}

	public static AstNode createKeyNode(String name) {
		return NodeUtil.parseStrict(name);
	}

	// An import of the given name.
	public static AstNode createValueNode(String name) {
		// The name is wrapped as a statement; "a.B" parses "import a.B;".
		return NodeUtil.parseSimple("import " + name + ";");
	}

	public static AstNode createGroup(int type, int open, String openText, int close, String closeText) {
		AstNode node = createNode(type);
		LinkedToken first = new LinkedToken(open, openText);
		LinkedToken last = new LinkedToken(close, closeText);
		// The open token is linked straight to the close token, so the pair prints as, for
		// example, "[]" or "{}" before any child is added.
		first.setNext(last);
		node.setFirstToken(first);
		node.setLastToken(last);
		return node;
	}

	public static AstNode createBlock(int type, int open, String openText, int close, String closeText) {
		return createGroup(type, open, openText, close, closeText);
	}

	public static void appendTo(AstNode parent, AstNode child) {
		parent.appendChild(child);
	}

	// Removes the children and the delimiters between them.
	public static void clearChildren(AstNode node) {
		// While more than one child remains, the first child is deleted along with the delimiter
		// after it. The last child has no delimiter after it, so it is deleted alone. With three
		// children, two passes remove a child and its delimiter, then the last child goes.
		while (node.getChildCount() > 1) {
			NodeUtil.removeDelimiterAfter(((AstNode) node.getChild(0)).following());
			node.deleteChild(0);
		}
		if (node.getChildCount() > 0) {
			node.deleteChild(0);
		}
	}

	public static AstNode findChild(AstNode node, int type) {
		for (int i = 0; i < node.getChildCount(); i++) {
			if (node.getChild(i).getType() == type) {
				return (AstNode) node.getChild(i);
			}
		}
		return null;
	}

	// The node's child of the given type.
	public static AstNode withType(AstNode node, int type) {
		AstNode child = findChild(node, type);
		// A child that is found always passes the check. If none is found, the check passes only
		// when the node itself has the type, and null is returned.
		checkType(type, child == null ? node.getType() : child.getType());
		return child;
	}

	public static void checkType(int expected, int type) {
		if (expected != type) {
			// The message names the expected and the actual type through the parser's token name
			// table.
			throw new GuardException(SourceParser.tokenNames[expected] + " " + SourceParser.tokenNames[type]);
		}
	}

	// The text of the node's own tokens without the hidden ones.
	public static String textOf(AstNode node) {
		if (node == null) {
			return null;
		}
		LinkedToken first = node.firstToken();
		if (first == null) {
			// A node without tokens of its own falls back to its text.
			return node.getText();
		}
		StringBuilder text = new StringBuilder();
		// Walks the linked tokens from the first to the node's last token, keeping only
		// default-channel text so that hidden whitespace drops out.
		for (LinkedToken t = first; t != null; t = t.getNext()) {
			if (t.getChannel() == Token.DEFAULT_CHANNEL) {
				text.append(t.getText());
			}
			if (t == node.lastToken()) {
				break;
			}
		}
		return text.toString();
	}

	public static String toDisplayString(AstNode node) {
		return node.toStringTree();
	}

	public static String describeNode(AstNode node) {
		return SourceParser.tokenNames[node.getType()] + " " + textOf(node);
	}

	public static String unquote(String text) {
		// Drops the first and last character; the text needs at least two characters, or substring
		// throws.
		return text.substring(1, text.length() - 1);
	}
}
