/*
 * Creates AS model objects. create maps each classifier ID from CLASSIFIER_0 to CLASSIFIER_10 to
 * its implementation class. The named getters each return a new instance of one of those classes,
 * typed as the UML interface it implements.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

/**
 * The factory of the AS code sync model.
 */
public class CodeSyncFactory extends EFactoryImpl {

	/**
	 * The one shared factory, which CodeSyncAsPackageImpl passes to its loader and returns from
	 * getFactory.
	 */
	public static final CodeSyncFactory INSTANCE = new CodeSyncFactory();

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case CodeSyncAsPackage.CLASSIFIER_0: return new CodeSyncAsBlockImpl();
		case CodeSyncAsPackage.CLASSIFIER_1: return new ASTypeDefinitionImpl();
		case CodeSyncAsPackage.CLASSIFIER_2: return new ASEnumerationImpl();
		case CodeSyncAsPackage.CLASSIFIER_3: return new ASClassifierImpl();
		case CodeSyncAsPackage.CLASSIFIER_4: return new CodeSyncAsFactory();
		case CodeSyncAsPackage.CLASSIFIER_5: return new ClassFactory();
		case CodeSyncAsPackage.CLASSIFIER_6: return new ASInterfaceImpl();
		case CodeSyncAsPackage.CLASSIFIER_7: return new CodeSyncAsObjectImpl();
		case CodeSyncAsPackage.CLASSIFIER_8: return new CodeSyncAsComponentImpl();
		case CodeSyncAsPackage.CLASSIFIER_9: return new InterfaceRealizationNodeImpl();
		case CodeSyncAsPackage.CLASSIFIER_10: return new LabelElementImpl();
		default:
			// Any other ID, including the classifier after CLASSIFIER_10, throws
			// IllegalArgumentException carrying the class name.
			throw new IllegalArgumentException(eClass.getName());
		}
	}

	/**
	 * A new AS generalization.
	 */
	public Generalization getExtraFactory() {
		// Returns the same implementation that create gives for CLASSIFIER_8.
		return new CodeSyncAsComponentImpl();
	}

	/**
	 * A new AS property.
	 */
	public Property getOperationFactory() {
		return new CodeSyncAsObjectImpl();
	}

	/**
	 * A new AS operation.
	 */
	public Operation getClassifierFactory() {
		return new ASInterfaceImpl();
	}

	/**
	 * A new AS class.
	 */
	public Type getDeclaredElementFactory() {
		// getEnumFactory below returns this same implementation class.
		return new ASClassifierImpl();
	}

	public Type getEnumFactory() {
		return new ASClassifierImpl();
	}

	public Type getCommentFactory() {
		return new CodeSyncAsFactory();
	}

	/**
	 * A new AS root package.
	 */
	public CodeSyncAsBlock getParameterFactory() {
		return new CodeSyncAsBlockImpl();
	}

	/**
	 * A new AS source folder package.
	 */
	public ASTypeDefinition getAttributeFactory() {
		return new ASTypeDefinitionImpl();
	}
}
