/*
 * A UML class that also acts as a code sync element, with SYNCHRONIZED_CLASS as its static class;
 * objects it creates come from the code sync factory's createVariant, so its properties,
 * operations and generalizations are built as code sync variants. getSyncInfo picks out the code
 * sync generalization among its generalizations.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ClassImpl;

public class ClassSyncBase extends ClassImpl implements SynchronizedClass, CodeSyncElementMixin {
	protected ClassSyncBase() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.SYNCHRONIZED_CLASS;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.CLASS_FEATURE_COUNT;
	}

	@Override
	protected EObject create(EClass eClass) {
		return ((CodeSyncFactoryImpl) CodeSyncFactory.instance).createVariant(eClass);
	}

	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}

	/**
	 * Scans generalizations in list order and returns the first CodeSyncGeneralization, skipping
	 * plain UML ones; null when there is none or the list is empty.
	 */
	public CodeSyncGeneralization getSyncInfo() {
		for (Generalization generalization : getGeneralizations()) {
			if (generalization instanceof CodeSyncGeneralization) {
				return (CodeSyncGeneralization) generalization;
			}
		}
		return null;
	}
}
