/*
 * A UML property that also acts as a code sync item, with ASSOCIATION_SYNCHRONIZER as its static
 * class and only UML's property features counted as static; getFinalType reads the finalType flag
 * through isFlag.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.PropertyImpl;

public class CodeSyncElementImpl extends PropertyImpl implements AssociationSynchronizer, CodeSyncItemMixin {
	protected CodeSyncElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.ASSOCIATION_SYNCHRONIZER;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.PROPERTY_FEATURE_COUNT;
	}

	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}

	public boolean getFinalType() {
		return isFlag(CodeSyncFeatures.SYNC_STRUCTURAL_FEATURE__FINAL_TYPE);
	}
}
