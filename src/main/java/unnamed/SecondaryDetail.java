/*
 * Reads and edits an interface declaration's extends list through PrimaryDetail's shared type-name
 * helpers. setPrefix adds a name and creates the clause after the interface name if needed.
 * setSuffix removes a name, and rename replaces the first matching name with a freshly parsed one.
 */
package unnamed;

import java.util.List;

import org.SourceParser;

/**
 * An interface declaration: its super interfaces are the extends clause.
 */
public class SecondaryDetail extends AbstractTreeNode implements RefNode2 {

	public SecondaryDetail(AstNode node) {
		super(node);
	}

	public List getNames() {
		return PrimaryDetail.typeNames(node, SourceParser.EXTENDS);
	}

	public void setPrefix(String newPrefix) {
		PrimaryDetail.addTypeName(node, SourceParser.EXTENDS, "interface I extends ", NodeUtil.findChild(node, SourceParser.IDENT), newPrefix);
	}

	public void setSuffix(String newSuffix) {
		PrimaryDetail.removeTypeName(node, SourceParser.EXTENDS, newSuffix);
	}

	public void rename(String oldName, String name) {
		AstNode clause = NodeUtil.findChild(node, SourceParser.EXTENDS);
		for (ChildIterator itr = clause == null ? null : new ChildIterator(clause); itr != null && itr.hasNext();) {
			AstNode type = itr.next();
			if (NodeUtil.textOf(type).equals(oldName)) {
				clause.replaceChild(type, NodeUtil.parseStrict(name));
				return;
			}
		}
	}
}
