package unnamed;

import java.util.List;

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
}
