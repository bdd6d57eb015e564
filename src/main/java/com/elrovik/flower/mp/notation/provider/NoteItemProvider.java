/*
 * Item provider for notes that reads and writes a note's text. Both directions first pick the
 * documented element. They then either hand off to that element's own provider, found through the
 * root adapter factory, or work on its first owned comment directly. Edits run as commands
 * appended to the caller's compound command.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mediaprovider.DocumentationAccess;
import com.elrovik.flower.mp.notation.Note;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The text of a note is the documentation of its ref element, kept by the item provider
 * of that element; a note that is its own ref element, or has none, keeps it in its first
 * owned comment.
 */
public class NoteItemProvider extends ReflectiveItemProvider implements DocumentationAccess {

	public NoteItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Casts to Note, so only notes may be passed; a note without a ref element documents itself.
	 */
	private Element getDocumentedElement(Element element) {
		Element refElement = ((Note) element).getRefElement();
		return refElement == null ? element : refElement;
	}

	/**
	 * Adapts through the root of the composed factory so providers made by other factories are
	 * found; the adapter factory must therefore be a ComposeableAdapterFactory. Gives null when
	 * the provider found doesn't implement DocumentationAccess.
	 */
	private DocumentationAccess getDocumentationAccess(Element documented) {
		Object provider = ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory().adapt(documented, IEditingDomainItemProvider.class);
		return provider instanceof DocumentationAccess ? (DocumentationAccess) provider : null;
	}

	public String getDocumentation(Element element) {
		Element documented = getDocumentedElement(element);
		// Hands off only for a different element that has its own access. For example, a note
		// referring to an element whose provider implements DocumentationAccess returns that
		// provider's text, while a note with no ref element reads its own first comment, or null
		// when it has none.
		if (documented != element && getDocumentationAccess(documented) != null)
			return getDocumentationAccess(documented).getDocumentation(documented);
		return documented.getOwnedComments().isEmpty() ? null : documented.getOwnedComments().get(0).getBody();
	}

	public void setDocumentation(Element element, String doc, CompoundCommand ccmd) {
		Element documented = getDocumentedElement(element);
		if (documented != element && getDocumentationAccess(documented) != null) {
			getDocumentationAccess(documented).setDocumentation(documented, doc, ccmd);
			return;
		}
		// The commands run at once through appendAndExecute, so the caller's compound command can
		// later undo them together.
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(documented);
		// With no comment yet, a new one carrying the text is added as an owned comment; otherwise
		// only the body of the first comment is replaced, and further comments stay untouched.
		if (documented.getOwnedComments().isEmpty()) {
			Comment comment = UMLFactory.eINSTANCE.createComment();
			comment.setBody(doc);
			ccmd.appendAndExecute(AddCommand.create(domain, documented, UMLPackage.Literals.ELEMENT__OWNED_COMMENT, comment));
		} else {
			ccmd.appendAndExecute(SetCommand.create(domain, documented.getOwnedComments().get(0), UMLPackage.Literals.COMMENT__BODY, doc));
		}
	}

}
