/*
 * Static helpers that turn source text into AstNode trees and edit the token chains behind them.
 * Each parse method builds a SourceParser through NodeBuilder, sometimes with text added before or
 * after the source. It then runs one grammar rule, takes the rule's tree through toTree, and may
 * check what comes next with expectEnd, requireToken or requireEnd. Recognition errors are thrown
 * as GuardException or as the result of NodeBuilder.parseError. The other methods either forward
 * to NodeBuilder or relink LinkedToken neighbours directly, to add indentation or to drop commas
 * and the whitespace around them.
 */
package unnamed;

import org.SourceParser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class NodeUtil {

	/**
	 * Constants used in three ways: as error message prefixes, as text added around parser input,
	 * and as a marker that parseQualified searches for. Each is built once, when the class loads,
	 * through decode.
	 */
	private static final String[] STRINGS = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	// Reverses the position-keyed XOR applied to the embedded string constants.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key is chosen by the index modulo five, so characters 0 and 5 share one key and
			// characters 1 and 6 share the next; empty input gives an empty result.
			switch (i % 5) {
				case 0:
					key = 85;
					break;
				case 1:
					key = 111;
					break;
				case 2:
					key = 58;
					break;
				case 3:
					key = 54;
					break;
				default:
					key = 40;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern returns the pooled instance, so equal decoded constants are the same object.
		return new String(chars).intern();
	}


	public static AstNode parseSpaced(String source) {
		// A space is appended before parsing. expectEnd then rejects any text the rule left
		// unread, and a failure is reported through NodeBuilder.parseError with the original
		// source and the parser.
		SourceParser p = NodeBuilder.createParser(source + " ");
		try {
			AstNode spaced = toTree(p.spacedRule());
			p.expectEnd();
			return spaced;
		}
		catch (RecognitionException re) {
			throw NodeBuilder.parseError(source, p, re);
		}
	}

	public static AstNode parseIdent(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			// Nothing checks what follows the rule here, unlike parseSpaced.
			return toTree(p.identRule());
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parseMultiple(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			AstNode tree = toTree(p.multipleRule());
			// After the rule, the next token must be SEMI; otherwise requireToken throws
			// GuardException with the source appended to its message.
			requireToken(p.getTokenStream(), SourceParser.SEMI, source);
			return tree;
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parseKeyword(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			return toTree(p.keywordRule());
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parsePrefixed(String source) {
		// A constant is placed in front of the source, so the rule reads it before the caller's
		// text.
		SourceParser p = NodeBuilder.createParser("" + NodeUtil.STRINGS[3] + "" + source + "");
		try {
			AstNode tree = toTree(p.prefixedRule());
			p.expectEnd();
			return tree;
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parseFullChecked(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			AstNode expr = toTree(p.fullRule());
			requireToken(p.getTokenStream(), SourceParser.SEMI, source);
			return expr;
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parseStrict(String source) {
		SourceParser p = NodeBuilder.createParser(source);
		try {
			AstNode tree = toTree(p.strictRule());
			p.expectEnd();
			return tree;
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[0] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseValue(String source) {
		SourceParser p = NodeBuilder.createParser(source);
		try {
			AstNode tree = toTree(p.valueRule());
			p.expectEnd();
			return tree;
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[0] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseQualified(String source) {
		SourceParser p = NodeBuilder.createParser(source);
		try {
			AstNode root = null;
			// The rule depends on the text. When the source contains the marker constant, the
			// qualified rule runs; otherwise the plain rule runs. Either way, expectEnd requires
			// the whole input to be consumed.
			if (source.contains(NodeUtil.STRINGS[7])) { root = toTree(p.qualifiedRule()); }
			else { root = toTree(p.plainRule()); }
			p.expectEnd();
			return root;
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[0] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseExpression(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			// There is no end check, so only the part that expression matches is used.
			return toTree(p.expression());
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[5] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseWithTail(String source) {
		SourceParser p = NodeBuilder.createParser("" + source);
		try {
			AstNode tail = toTree(p.tailRule());
			// requireEnd demands EOF as the next token, in place of expectEnd on the parser.
			requireEnd(p.getTokenStream(), source);
			return tail;
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[4] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseChecked(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			AstNode tree = toTree(p.checkedRule());
			requireToken(p.getTokenStream(), SourceParser.RPAREN, source);
			// The scope's parent is set to null, so the returned tree's scope is not linked to an
			// outer one.
			tree.getScope().setParent(null);
			return tree;
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[8] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseSpacedStrict(String source) {
		SourceParser p = NodeBuilder.createParser(source + " ");
		try {
			AstNode tree = toTree(p.spacedStrictRule());
			p.expectEnd();
			return tree;
		}
		catch (RecognitionException re) {
			throw NodeBuilder.parseError(source, p, re);
		}
	}

	public static AstNode parseListExpr(String source) {
		SourceParser p = NodeBuilder.createParser("" + source + "");
		try {
			return toTree(p.listExpr());
		}
		catch (RecognitionException re) {
			throw new GuardException(NodeUtil.STRINGS[6] + TextUtil.quote(source), re);
		}
	}

	public static AstNode parseEnclosed(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			AstNode tree = toTree(p.enclosedRule());
			requireToken(p.getTokenStream(), SourceParser.RPAREN, source);
			return tree;
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parseSuffixed(String source) {
		SourceParser p = NodeBuilder.createParser(source + (String)NodeUtil.STRINGS[9]);
		try {
			return toTree(p.suffixedRule());
		}
		catch (RecognitionException re) {
			throw new GuardException(re);
		}
	}

	public static AstNode parseLiteral(String source) {
		SourceParser p = NodeBuilder.createParser("" + source);
		try {
			return toTree(p.literal());
		}
		catch (RecognitionException re) {
			// Only the exception's message is kept; the cause is not passed on, unlike the other
			// methods here that wrap the exception.
			throw new GuardException(re.getMessage());
		}
	}

	private static void requireToken(TokenStream ts, int expected, String source) {
		try {
			// LA(1) peeks at the next token's type without consuming it. Any other type, EOF
			// included, throws GuardException naming the source.
			if (ts.LA(1) == expected) { return; }
			throw new GuardException(NodeUtil.STRINGS[1] + source);
		}
		catch (GuardException s) { throw s; }
	}

	private static void requireEnd(TokenStream ts, String source) {
		try {
			if (ts.LA(1) == SourceParser.EOF) { return; }
			throw new GuardException(NodeUtil.STRINGS[1] + source);
		}
		catch (GuardException s) { throw s; }
	}

	public static AstNode toTree(ParserRuleReturnScope result) {
		// The tree is cast to AstNode, so the parser must build AstNode trees or a
		// ClassCastException follows; a null tree comes back as null.
		Object o = result.getTree();
		return (AstNode)o;
	}

	public static AstNode parseTopRule(String source) {
		// A constant is appended to the source. No end check follows, and failures go through
		// NodeBuilder.parseError.
		SourceParser p = NodeBuilder.createParser(source + (String)NodeUtil.STRINGS[2]);
		try {
			AstNode tree = toTree(p.topRule());
			return tree;
		}
		catch (RecognitionException re) {
			throw NodeBuilder.parseError(source, p, re);
		}
	}

	public static AstNode parseSimple(String source) {
		SourceParser p = NodeBuilder.createParser(source + "");
		try {
			AstNode tree = toTree(p.simpleRule());
			return tree;
		}
		catch (RecognitionException re) {
			throw NodeBuilder.parseError(source, p, re);
		}
	}

	public static AstNode findChild(AstNode node, int type) {
		return NodeBuilder.findChild(node, type);
	}

	public static String textOf(AstNode node) {
		return NodeBuilder.textOf(node);
	}

	public static String getText(AstNode node) {
		return textOf(node);
	}

	public static String tokenText(AstNode node) {
		return node.getText();
	}

	public static String getKeyText(AstNode node) {
		return textOf(node);
	}

	// The type name of a type spec.
	public static String getLabelText(AstNode node) {
		return textOf(node.getFirstChild());
	}

	public static AstNode wrapToken(LinkedToken token) {
		AstNode node = new AstNode(token);
		// The same token serves as both the node's token and its hidden token.
		node.setHiddenToken(token);
		return node;
	}

	public static String typeName(int type) {
		// This indexes the tokenNames array, so type must be a valid token type or an
		// ArrayIndexOutOfBoundsException follows.
		return SourceParser.tokenNames[type];
	}

	public static String describe(AstNode node) {
		return NodeBuilder.describeNode(node);
	}

	public static void checkType(int expected, int type) {
		NodeBuilder.checkType(expected, type);
	}

	// The whitespace that starts the line of the node.
	public static String indentOf(AstNode node) {
		LinkedToken token = node.firstToken();
		// Walks back from the node's first token to the nearest NL; the indent is the WS token
		// right after that NL.
		while (token != null && token.getType() != SourceParser.NL) {
			token = token.getPrev();
		}
		// Returns an empty string when no NL precedes the node, as on the first line, or when the
		// line does not begin with a WS token.
		if (token == null || token.getNext() == null || token.getNext().getType() != SourceParser.WS) {
			return "";
		}
		return token.getNext().getText();
	}

	// Puts a new line and the indent after the token; returns the indent token.
	public static LinkedToken newIndentToken(LinkedToken after, String indent) {
		LinkedToken newline = DiagramModel.newline();
		LinkedToken space = new LinkedToken(SourceParser.WS, indent);
		// The hidden channel keeps the parser from treating the inserted whitespace as a real
		// token.
		space.setChannel(Token.HIDDEN_CHANNEL);
		// The newline goes in first and the space after it, giving the order after, newline,
		// space.
		after.insertAfter(newline);
		newline.insertAfter(space);
		return space;
	}

	public static void setIndent(AstNode node, String indent) {
		LinkedToken space = new LinkedToken(SourceParser.WS, indent);
		space.setChannel(Token.HIDDEN_CHANNEL);
		// The space becomes the node's first token, chained in front of the old one.
		space.setNext(node.firstToken());
		node.setFirstToken(space);
	}

	public static void requireType(int expected, int type) {
		checkType(expected, type);
	}

	public static String describeNode(AstNode node) {
		return describe(node);
	}

	public static AstNode createNode(int type, String text) {
		return NodeBuilder.createNode(type, text);
	}

	public static void setNodeText(AstNode node, String text) {
		node.token().setText(text);
	}

	// The text with its backslashes, quotes and line ends escaped.
	public static String escape(String text) {
		String quoted = TextUtil.quote(text);
		// Drops the first and last characters of the quoted form, the enclosing quotes, and keeps
		// only the escaped body.
		return quoted.substring(1, quoted.length() - 1);
	}

	public static AstNode newNode(int type) {
		return NodeBuilder.createNode(type);
	}

	public static AstNode newNode(int type, String text) {
		return NodeBuilder.createNode(type, text);
	}

	public static AstNode newTextNode(int type, String text) {
		return NodeBuilder.createToken(type, text);
	}

	public static AstNode createNamedNode(String label) {
		return NodeBuilder.createName(label);
	}

	// A regular expression literal of the given text.
	public static AstNode createFormattedNode(String text) {
		return NodeBuilder.createToken(SourceParser.T169, text);
	}

	public static void insertChild(AstNode parent, int index, AstNode child) {
		parent.insertChild(index, child);
	}

	// Removes the comma at or after the token and the whitespace after it.
	public static void removeDelimiterAfter(LinkedToken token) {
		// Scans forward for the first COMMA, starting with the token itself. If the chain ends
		// without one, nothing is removed.
		while (token != null && token.getType() != SourceParser.COMMA) {
			token = token.getNext();
		}
		if (token == null) {
			return;
		}
		LinkedToken next = token.getNext();
		// next is read before unlinking, so the walk continues from the comma's old successor.
		token.unlink();
		// Removes each WS or NL after the comma until another kind of token or the chain's end.
		// For example, comma, space, newline, identifier leaves only the identifier.
		while (next != null && (next.getType() == SourceParser.WS || next.getType() == SourceParser.NL)) {
			token = next.getNext();
			next.unlink();
			next = token;
		}
	}

	// Removes the comma at or before the token and the whitespace between.
	public static void removeDelimiterBefore(LinkedToken token) {
		// Walks backward and unlinks each WS and NL passed on the way; prev is saved first because
		// unlink detaches the token. Other tokens met before the comma are kept.
		while (token != null && token.getType() != SourceParser.COMMA) {
			LinkedToken prev = token.getPrev();
			if (token.getType() == SourceParser.WS || token.getType() == SourceParser.NL) {
				token.unlink();
			}
			token = prev;
		}
		// If no comma is found, the whitespace already passed stays removed.
		if (token != null) {
			token.unlink();
		}
	}
}
