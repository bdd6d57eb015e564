/*
 * Ends an in-place text edit in a DividerComposite. If the edited object is a UML Element or
 * CodeSyncAnnotation and its text differs from what its item provider shows, the new text is
 * written back through a ContentAssistProvider. After that, the runnable clears the edited
 * element, closes the editor, restores focus, optionally reveals the item and refreshes the
 * composite. The editing flag is reset even when an EditorException is raised.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.EditorException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;

class EditTextRunnable implements Runnable {

	EditTextRunnable(DividerComposite service, String destText, boolean isMultilineEditor) {
		owner = service;
		expectedText = destText;
		reveal = isMultilineEditor;
	}

	public void notifyOwner() {
		DividerComposite.notifyEditFinished(owner);
	}

	public void run() {
		try {
			// only elements and annotations whose text actually changed get updated
			boolean scrollDesc = (DividerComposite.getEditedElement(owner) instanceof Element || DividerComposite.getEditedElement(owner) instanceof CodeSyncAnnotation) && !expectedText.equals(((ItemProviderAdapter) EditingContext.getEditingDomainItemProviderFor(DividerComposite.getEditedElement(owner))).getText(DividerComposite.getEditedElement(owner)));
			if (scrollDesc) {
				EditingDomain editingDomainFor = AdapterFactoryEditingDomain.getEditingDomainFor(DividerComposite.getEditedElement(owner));
				// The provider is obtained by adapting the element through the adapter factory of
				// its AdapterFactoryEditingDomain. The cast assumes the domain is of that type.
				ContentAssistProvider contentAssistProvider = (ContentAssistProvider) ((AdapterFactoryEditingDomain) editingDomainFor).getAdapterFactory().adapt(DividerComposite.getEditedElement(owner), ContentAssistProvider.class);
				contentAssistProvider.setInplaceEditorText(editingDomainFor, DividerComposite.getEditedElement(owner), expectedText, null);
			}
			// The edited element is cleared before the editor is closed.
			DividerComposite.setEditedElement(owner, (Element) null);
			DividerComposite.closeEditor(owner);
			// Focus returns only to a control that still exists and is not disposed.
			if (DividerComposite.getFocusControl(owner) != null && !DividerComposite.getFocusControl(owner).isDisposed())
				DividerComposite.getFocusControl(owner).setFocus();
			// Only multiline editors scroll the viewer back to the revealed item.
			if (reveal) {
				DividerComposite.getViewer(owner).reveal(DividerComposite.getRevealedItem(owner));
			}
			owner.refresh();
		} catch (EditorException e) {
			MessageService.instance.showMessage(e.getTitle(), e.getMessage(), 8, null);
		} finally {
			DividerComposite.setEditing(owner, false);
		}
		// This is reached after normal completion or an EditorException. Any other exception
		// propagates and skips the notification.
		notifyOwner();
	}

	final DividerComposite owner;

	final String expectedText;

	final boolean reveal;
}
