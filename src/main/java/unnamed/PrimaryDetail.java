/*
 * Reads and edits a class declaration node: its extends clause, its implements list, its field
 * members and two modifier flags. A new clause is made by parsing a small class snippet, detaching
 * the clause from it, and inserting it after the class name or the extends clause with a leading
 * space. The static type-name helpers are shared with SecondaryDetail for interfaces. Removals
 * unlink the adjacent comma or whitespace tokens by hand so the printed source keeps its
 * separators. Fields are FIELD_DEF children of the class body, wrapped as NameProperty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.SourceParser;
import org.antlr.runtime.Token;

/**
 * A class declaration: its superclass, implemented interfaces and fields.
 */
public class PrimaryDetail extends AbstractTreeNode implements ModuleScope {

	public PrimaryDetail(AstNode node) {
		super(node);
	}

	public String getLabel() {
		AstNode ext = NodeUtil.findChild(node, SourceParser.EXTENDS);
		// Returns the superclass text, or null when there is no extends clause.
		return ext == null ? null : NodeUtil.textOf(ext.getFirstChild());
	}

	public void setLabel(String label) {
		AstNode ext = NodeUtil.findChild(node, SourceParser.EXTENDS);
		if (ext == null) {
			if (label != null) {
				// The clause comes from a parsed throwaway class so it carries its own tokens. It
				// is detached from that tree before it is added after the class name.
				AstNode clause = NodeUtil.findChild(NodeUtil.parseTopRule("class C extends " + label + " {}"), SourceParser.EXTENDS);
				clause.parentNode().deleteChild(clause.getChildIndex());
				addClause(node, NodeUtil.findChild(node, SourceParser.IDENT), clause);
			}
		} else if (label == null) {
			// A null label removes the whole clause together with its leading space.
			removeClause(node, ext);
		} else {
			// An existing clause keeps its tokens, and only its type name child is swapped.
			ext.setChild(0, NodeUtil.parseStrict(label));
		}
	}

	public List getImports() {
		return typeNames(node, SourceParser.IMPLEMENTS);
	}

	public void addImport(String name) {
		AstNode ext = NodeUtil.findChild(node, SourceParser.EXTENDS);
		// The implements clause goes after extends when there is one, and otherwise after the
		// class name.
		addTypeName(node, SourceParser.IMPLEMENTS, "class C implements ", ext == null ? NodeUtil.findChild(node, SourceParser.IDENT) : ext, name);
	}

	public void removeImport(String name) {
		removeTypeName(node, SourceParser.IMPLEMENTS, name);
	}

	// The names of a type list clause (extends or implements) of a declaration.
	static List typeNames(AstNode owner, int type) {
		List names = new ArrayList();
		AstNode clause = NodeUtil.findChild(owner, type);
		// A missing clause yields an empty list rather than null.
		for (ChildIterator itr = clause == null ? null : new ChildIterator(clause); itr != null && itr.hasNext();) {
			names.add(NodeUtil.textOf(itr.next()));
		}
		return Collections.unmodifiableList(names);
	}

	// Adds the name to the clause, or a new clause after the given child.
	static void addTypeName(AstNode owner, int type, String header, AstNode after, String name) {
		AstNode clause = NodeUtil.findChild(owner, type);
		if (clause == null) {
			// With no clause yet, one is parsed from the header plus the name and moved here;
			// "class C implements " with "A" parses "class C implements A {}".
			clause = NodeUtil.findChild(NodeUtil.parseTopRule(header + name + " {}"), type);
			clause.parentNode().deleteChild(clause.getChildIndex());
			addClause(owner, after, clause);
			return;
		}
		AstNode last = clause.lastChild();
		clause.appendChild(NodeUtil.parseStrict(name));
		// Both tokens go right after the previous last name: the space first, then the comma in
		// front of it, giving "A, B".
		last.lastToken().insertAfter(hidden(SourceParser.WS, " "));
		last.lastToken().insertAfter(new LinkedToken(SourceParser.COMMA, ","));
	}

	static void removeTypeName(AstNode owner, int type, String name) {
		AstNode clause = NodeUtil.findChild(owner, type);
		if (clause == null) {
			return;
		}
		for (ChildIterator itr = new ChildIterator(clause); itr.hasNext();) {
			AstNode typeName = itr.next();
			if (NodeUtil.textOf(typeName).equals(name)) {
				// Removing the only name removes the whole clause instead.
				if (clause.getChildCount() == 1) {
					removeClause(owner, clause);
					return;
				}
				// The first name's comma follows it, while a later name's comma precedes it; the
				// scan steps over other tokens until it reaches the comma.
				LinkedToken comma = itr.index() == 0 ? typeName.lastToken().getNext() : typeName.firstToken().getPrev();
				while (comma.getType() != SourceParser.COMMA) {
					comma = itr.index() == 0 ? comma.getNext() : comma.getPrev();
				}
				LinkedToken space = comma.getNext();
				// Unlinks the comma, plus one following whitespace token if present, from the
				// token chain before the child is removed.
				comma.getPrev().setNext(space.getType() == SourceParser.WS ? space.getNext() : space);
				itr.remove();
				return;
			}
		}
	}

	public void addAlias(String link, String source) {
		throw new UnsupportedOperationException(link);
	}

	// A field of the given visibility and type, after the last member of the class.
	public Attributed declareSymbol(String symbol, VisibilityConstants kind, String declaringType) {
		// Default visibility writes no modifier; any other kind uses its lowercase name and a
		// space, so PRIVATE with x and int gives "private var x:int;".
		String modifier = kind == VisibilityConstants.DEFAULT ? "" : kind.name().toLowerCase(Locale.ROOT) + " ";
		AstNode field = NodeUtil.parseSpaced(modifier + "var " + symbol + (declaringType == null ? "" : ":" + declaringType) + ";");
		AstNode block = getTree();
		String indent = "\t";
		if (block.getChildCount() > 0) {
			// The new field copies the whitespace before the last member's first token; with no
			// members, or no whitespace there, it uses a tab.
			LinkedToken before = block.lastChild().firstToken().getPrev();
			indent = before.getType() == SourceParser.WS ? before.getText() : indent;
		}
		block.appendChild(field);
		// The newline is inserted first and then the indent right before the field, so the order
		// is newline, indent, field.
		field.firstToken().insertBefore(hidden(SourceParser.NL, "\n"));
		field.firstToken().insertBefore(hidden(SourceParser.WS, indent));
		return new NameProperty(field);
	}

	public Attributed findSymbol(String name) {
		for (Object symbol : getSymbols()) {
			if (((Attributed) symbol).getName().equals(name)) {
				return (Attributed) symbol;
			}
		}
		return null;
	}

	public List getSymbols() {
		List symbols = new ArrayList();
		for (ChildIterator itr = childCursor(); itr.hasNext();) {
			AstNode member = itr.next();
			if (member.getType() == SourceParser.FIELD_DEF) {
				symbols.add(new NameProperty(member));
			}
		}
		return Collections.unmodifiableList(symbols);
	}

	public boolean isExported() {
		// True when the MODIFIERS child holds a DYNAMIC keyword; isStatic does the same check for
		// FINAL.
		return NodeUtil.findChild(NodeUtil.findChild(node, SourceParser.MODIFIERS), SourceParser.DYNAMIC) != null;
	}

	public boolean isStatic() {
		return NodeUtil.findChild(NodeUtil.findChild(node, SourceParser.MODIFIERS), SourceParser.FINAL) != null;
	}

	public void removeSymbol(String symbol) {
		for (ChildIterator itr = childCursor(); itr.hasNext();) {
			AstNode member = itr.next();
			if (member.getType() == SourceParser.FIELD_DEF && new NameProperty(member).getName().equals(symbol)) {
				// Only the first field with that name is removed.
				itr.remove();
				return;
			}
		}
	}

	public void setFlag(String symbol, boolean value) {
		findSymbol(symbol).setFlag(value);
	}

	public void setExported(boolean value) {
		setModifier(SourceParser.DYNAMIC, "dynamic", value);
	}

	public void setStatic(boolean value) {
		setModifier(SourceParser.FINAL, "final", value);
	}

	public void linkSymbols(Attributed source, Attributed target) {
		// Puts the target's node right after the source's node in the class body.
		getTree().insertChildAfter(((NameProperty) source).getNode(), ((NameProperty) target).getNode());
	}

	public void unlinkSymbols(Attributed source, Attributed target) {
		// Puts the target's node in place of the source's node in the class body.
		getTree().replaceChild(((NameProperty) source).getNode(), ((NameProperty) target).getNode());
	}

	private void setModifier(int type, String text, boolean value) {
		AstNode modifiers = NodeUtil.findChild(node, SourceParser.MODIFIERS);
		AstNode modifier = NodeUtil.findChild(modifiers, type);
		if (value && modifier == null) {
			// A new keyword is appended with a DiagramModel.newToken token after it.
			AstNode keyword = NodeBuilder.createToken(type, text);
			keyword.addToken(DiagramModel.newToken());
			modifiers.appendChild(keyword);
		} else if (!value && modifier != null) {
			// The whitespace after the keyword is captured before deletion and unlinked
			// afterwards, so no extra space is left.
			LinkedToken space = modifier.lastToken().getNext();
			modifiers.deleteChild(modifier.getChildIndex());
			if (space != null && space.getType() == SourceParser.WS) {
				space.getPrev().setNext(space.getNext());
			}
		}
	}

	// Puts the clause after the given child with a space in front.
	private static void addClause(AstNode owner, AstNode after, AstNode clause) {
		owner.insertChildAfter(after, clause);
		clause.firstToken().insertBefore(hidden(SourceParser.WS, " "));
	}

	private static void removeClause(AstNode owner, AstNode clause) {
		LinkedToken space = clause.firstToken().getPrev();
		owner.deleteChild(clause.getChildIndex());
		// The preceding token is unlinked only when it is whitespace.
		if (space.getType() == SourceParser.WS) {
			space.getPrev().setNext(space.getNext());
		}
	}

	private static LinkedToken hidden(int type, String text) {
		LinkedToken token = new LinkedToken(type, text);
		// Hidden-channel tokens are written by TokenPrinter but left out of textOf.
		token.setChannel(Token.HIDDEN_CHANNEL);
		return token;
	}
}
