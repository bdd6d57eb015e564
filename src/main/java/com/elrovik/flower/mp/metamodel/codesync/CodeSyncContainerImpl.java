/*
 * A feature value holder that owns a list of values, read reflectively through
 * CODE_SYNC_CONTAINER__VALUES; createElement adds to that list and its first entry is the default
 * element.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class CodeSyncContainerImpl extends FeatureValueHolderImpl implements CodeSyncContainer {
	protected CodeSyncContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_CONTAINER;
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getValues() {
		return (EList<EObject>) eGet(CodeSyncFeatures.CODE_SYNC_CONTAINER__VALUES);
	}

	/**
	 * The class's own package factory builds the object, not the code sync factory, and it is
	 * appended last, so the default element stays the first one added; an empty list gives a null
	 * default.
	 */
	public EObject createElement(EClass eClass) {
		EObject element = eClass.getEPackage().getEFactoryInstance().create(eClass);
		getValues().add(element);
		return element;
	}

	public EObject getDefaultElement() {
		return getValues().isEmpty() ? null : getValues().get(0);
	}
}
