package unnamed;

import java.util.List;

import org.SourceParser;

/**
 * A declaration that holds metadata tags.
 */
public interface AnnotationNode extends Element2 {

	default MutableNode findAnnotation(String source) {
		MutableNode tag = TreeNodes.findByName(getNode(), source);
		return tag != null ? tag : TreeNodes.addChildNamed(getNode(), source);
	}

	// Places a tag that is not yet among the declaration's tags after the anchor.
	default void merge(MutableNode anchor, MutableNode tag) {
		if (((TreeItem) tag).getNode().parent() != NodeUtil.findChild(getNode(), SourceParser.ANNOTATIONS))
			TreeNodes.insertAfter(getNode(), (TreeItem) anchor, (TreeItem) tag);
	}

	default List getAllNodes() {
		return TreeNodes.getChildren(getNode());
	}

	default void removeAnnotation(String source) {
		TreeNodes.removeFirstNamed(getNode(), source);
	}

	default void markSynced(String source) {
	}
}
