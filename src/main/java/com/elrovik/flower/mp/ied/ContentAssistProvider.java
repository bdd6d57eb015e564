package com.elrovik.flower.mp.ied;

import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * The in-place editor of an element: its text, the parse of an edited text and the content
 * assist items.
 */
public interface ContentAssistProvider {

	List<ContentAssistItem> getContentAssistItems(Element element, String searchText, ContentAssistContext context);

	String getInplaceEditorText(Element element);

	void setInplaceEditorText(EditingDomain editingDomain, Element element, String text, Diagram diagram) throws EditorException;
}
