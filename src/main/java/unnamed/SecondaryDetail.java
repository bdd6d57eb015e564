package unnamed;

import java.util.List;

/**
 * An interface declaration: its super interfaces are the extends clause.
 */
public class SecondaryDetail extends AbstractTreeNode implements RefNode2 {

	public SecondaryDetail(AstNode node) {
		super(node);
	}

	public List getNames() {
		return PrimaryDetail.typeNames(node, 26);
	}

	public void setPrefix(String newPrefix) {
		PrimaryDetail.addTypeName(node, 26, "interface I extends ", NodeUtil.findChild(node, 111), newPrefix);
	}

	public void setSuffix(String newSuffix) {
		PrimaryDetail.removeTypeName(node, 26, newSuffix);
	}

	public void rename(String oldName, String name) {
		AstNode clause = NodeUtil.findChild(node, 26);
		for (ChildIterator itr = clause == null ? null : new ChildIterator(clause); itr != null && itr.hasNext();) {
			AstNode type = itr.next();
			if (NodeUtil.textOf(type).equals(oldName)) {
				clause.replaceChild(type, NodeUtil.parseStrict(name));
				return;
			}
		}
	}
}
