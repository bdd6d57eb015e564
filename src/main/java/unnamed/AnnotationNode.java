package unnamed;

/**
 * A declaration that holds metadata tags.
 */
public interface AnnotationNode extends Element2 {

	default MutableNode findAnnotation(String source) {
		MutableNode tag = TreeNodes.findByName(getNode(), source);
		return tag != null ? tag : TreeNodes.addChildNamed(getNode(), source);
	}

	default void merge(MutableNode anchor, MutableNode tag) {
		TreeNodes.insertAfter(getNode(), (TreeItem) anchor, (TreeItem) tag);
	}

	default void removeAnnotation(String source) {
		TreeNodes.removeFirstNamed(getNode(), source);
	}

	default void markSynced(String source) {
	}
}
