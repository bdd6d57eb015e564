/*
 * Implements the AS classifier on top of ClassSyncBase. Its EClass is the AS package's node class,
 * and child creation for three UML classifier IDs is routed to CodeSyncFactory.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.ClassSyncBase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

public class ASClassifierImpl extends ClassSyncBase implements ASClassifier {
	protected ASClassifierImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getNodeClass();
	}

	/**
	 * Any classifier ID other than these three falls back to the superclass.
	 */
	@Override
	protected EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case UMLPackage.GENERALIZATION:
			return CodeSyncFactory.INSTANCE.getExtraFactory();
		case UMLPackage.PROPERTY:
			return CodeSyncFactory.INSTANCE.getOperationFactory();
		case UMLPackage.OPERATION:
			return CodeSyncFactory.INSTANCE.getClassifierFactory();
		default:
			return super.create(eClass);
		}
	}

	/**
	 * Creates an annotation only when none with this source exists, so repeated calls leave a
	 * single one.
	 */
	public void mark(String source) {
		if (getEAnnotation(source) == null)
			createEAnnotation(source);
	}

	/**
	 * The cast relies on the GENERALIZATION case of create.
	 */
	public Generalization newGeneralization() {
		return (Generalization) create(UMLPackage.Literals.GENERALIZATION);
	}
}
