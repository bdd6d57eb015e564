package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.IInplaceEditable;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

public class DialogFactory {

	public static final String MODEL_PACKAGE_NAME = "";

	/**
	 * Returns the package the object is or is contained in.
	 */
	public static Package findPackage(EObject object) {
		while (object != null && !(object instanceof Package))
			object = object.eContainer();
		return (Package) object;
	}

	/**
	 * Returns the element the diagnostics dialog of a model shows: the package of its root.
	 */
	public static EObject createDialog(Object root) {
		return root instanceof EObject ? findPackage((EObject) root) : null;
	}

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

	public static String getElementName(Element element) {
		return element instanceof NamedElement ? ((NamedElement) element).getName() : null;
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

	/**
	 * Returns whether a style owned by a view type applies to a view of the given type: the
	 * type is the owner, or the owner is nested in it.
	 */
	public static boolean isApplicable(String owner, String viewType) {
		List<String> types = new ArrayList<String>();
		types.add(owner);
		for (int i = 0; i < types.size(); i++) {
			if (types.get(i).equals(viewType))
				return true;
			ViewDescriptor descriptor = ViewDescriptorRegistry.getInstance().getDescriptor(types.get(i));
			if (descriptor == null)
				continue;
			for (String parent : descriptor.getParentViewTypes()) {
				if (!types.contains(parent))
					types.add(parent);
			}
		}
		return false;
	}
}
