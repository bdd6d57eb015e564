/*
 * Describes package nodes that have view details. Packages are placed in a container's
 * packagedElement feature. getContainer chooses that container from the diagram, and onRegister
 * nests this view type under a parent view type in the registry.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.UMLPackage;

public class PackageViewDescriptor extends BoundedNodeWithViewDetailsViewDescriptor {

	private static final String parentViewType;
	
	static {
		parentViewType = decode("");
	}
	
	// Decodes an obfuscated string literal.
	private static String decode(String encoded) {
		// The same position-modulo-5 XOR decoding as the other descriptors, with its own keys.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 74;
				break;
			case 1:
				key = 13;
				break;
			case 2:
				key = 21;
				break;
			case 3:
				key = 16;
				break;
			default:
				key = 95;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public PackageViewDescriptor(String viewType, int defaultWidth, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		super(viewType, defaultWidth, viewAdapterClass);
	}
	
	public PackageViewDescriptor(String viewType, EClass modelClass, int defaultWidth, Class<? extends AttachableViewAdapter> viewAdapterClass, String ownerName, String displayName) {
		super(viewType, modelClass, defaultWidth, viewAdapterClass, ownerName, displayName);
	}
	
	/**
	 * Returns the packagedElement feature
	 */
	@Override
	protected EStructuralFeature getContainingFeature() {
		return UMLPackage.eINSTANCE.getPackage_PackagedElement();
	}

	/**
	 * Returns the diagram's new elements package, or the diagram's container
	 * when no such package is set; returns null for a package outside UML.
	 */
	@Override
	protected EObject getContainer(BoundedViewContext context) {
		Diagram diagram = (Diagram) context.getView();
		org.eclipse.uml2.uml.Package rootPackage = diagram.getNewElementsPackage();
		// parent and rootPackage start with the same value; parent is then changed to hold the
		// result.
		EObject parent = diagram.getNewElementsPackage();
		
		if (parent != null) {
			// The check is by identity against the UML package singleton, so a package whose
			// EClass comes from another EPackage gives null.
			if (rootPackage.eClass().getEPackage() != UMLPackage.eINSTANCE)
				parent = null;
			else
				parent = rootPackage;
		} else {
			// no new elements package: fall back to the diagram's container
			parent = diagram.eContainer();
		}
		return parent;
	}
	
	public void onRegister() {
		// register to parent view type
		ViewDescriptorRegistry registry = ViewDescriptorRegistry.getInstance();
		// The parent descriptor must already be registered before this runs.
		registry.getDescriptor(parentViewType).getNestedViewTypes().add(getViewType());
	}
	
}
