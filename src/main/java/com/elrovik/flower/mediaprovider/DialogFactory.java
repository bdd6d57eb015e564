package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.IInplaceEditable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

public class DialogFactory {

	/**
	 * Returns the path of the package as shown in the dialogs: its qualified name.
	 */
	public static String buildPackagePath(Package pkg) {
		return pkg.getQualifiedName();
	}

	/**
	 * Returns the text that shows a package in the property sheet: its path.
	 */
	public static String getDisplayValue(Package pkg) {
		return pkg == null ? null : buildPackagePath(pkg);
	}

	/**
	 * Returns the qualified name of a named element, else null.
	 */
	public static String getFullyQualifiedName(Element element) {
		return element instanceof NamedElement ? ((NamedElement) element).getQualifiedName() : null;
	}

	/**
	 * Returns the types of the model of the element whose name starts with the text and that
	 * the context allows.
	 */
	public static List<ContentAssistItem> getContentAssistItems(Element element, String text, IInplaceEditable editable, ContentAssistContext context) {
		List<ContentAssistItem> items = new ArrayList<ContentAssistItem>();
		for (Iterator<EObject> it = editable.getRootForNewTypeCreation(element).eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof Type && ((Type) object).getName() != null && ((Type) object).getName().startsWith(text == null ? "" : text) //$NON-NLS-1$
					&& (context == null || context.canBeUsed((Type) object)))
				items.add(new ContentAssistItem(((Type) object).getName(), editable.getFullyQualifiedName((Type) object), EditingContext.getId(object)));
		}
		return items;
	}
}
