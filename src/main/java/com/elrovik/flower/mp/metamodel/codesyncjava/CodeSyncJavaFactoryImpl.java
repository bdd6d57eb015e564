/*
 * Builds the objects of the Java code sync model. create dispatches on the classifier ID of the
 * EClass, using the CodeSyncJavaPackage constants, to one createX method per class. The remaining
 * methods build the diagram's classifier and realization and the placeholder types, each by
 * delegating to a createX method. getInstance keeps a single factory: the one registered for the
 * package namespace URI, or a new one when none is registered.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.uml2.uml.Type;

public class CodeSyncJavaFactoryImpl extends EFactoryImpl implements CodeSyncJavaFactory {

	private static CodeSyncJavaFactory instance;

	/**
	 * The registry is consulted only on the first call. After that the cached instance is
	 * returned, even if a different factory is registered later.
	 */
	public static CodeSyncJavaFactory getInstance() {
		if (instance == null) {
			instance = (CodeSyncJavaFactory) EPackage.Registry.INSTANCE.getEFactory(CodeSyncJavaPackage.eNS_URI);
			if (instance == null)
				instance = new CodeSyncJavaFactoryImpl();
		}
		return instance;
	}

	@Override
	public EObject create(EClass eClass) {
		// An EClass whose ID has no case here is rejected with its name as the message. The cases
		// must follow the same IDs 0 to 10 that CodeSyncJavaPackage uses to index its classes.
		switch (eClass.getClassifierID()) {
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_E: return createJavaSyncMarkerE();
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_B: return createJavaSyncMarkerB();
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_C: return createJavaSyncMarkerC();
		case CodeSyncJavaPackage.JAVA_SYNC: return createJavaSync();
		case CodeSyncJavaPackage.JAVA_CODE_SYNC_ELEMENT: return createJavaCodeSyncElement();
		case CodeSyncJavaPackage.JAVA_SUBTYPE_MARKER: return createJavaSubtypeMarker();
		case CodeSyncJavaPackage.CLASS_SYNC2: return createClassSync2();
		case CodeSyncJavaPackage.JAVA_CODE_SYNC_ITEM: return createJavaCodeSyncItem();
		case CodeSyncJavaPackage.JAVA_TYPE_MARKER: return createJavaTypeMarker();
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_D: return createJavaSyncMarkerD();
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_A: return createJavaSyncMarkerA();
		default: throw new IllegalArgumentException(eClass.getName());
		}
	}

	public JavaSync createJavaSync() {
		return new JavaSyncImpl();
	}

	public JavaCodeSyncElement createJavaCodeSyncElement() {
		return new JavaCodeSyncElementImpl();
	}

	public JavaSubtypeMarker createJavaSubtypeMarker() {
		return new JavaFactory();
	}

	public ClassSync2 createClassSync2() {
		return new JavaSyncBase();
	}

	public JavaCodeSyncItem createJavaCodeSyncItem() {
		return new JavaCodeSyncItemImpl();
	}

	public JavaSyncMarkerC createJavaSyncMarkerC() {
		return new JavaSyncMarkerCImpl();
	}

	public JavaSyncMarkerB createJavaSyncMarkerB() {
		return new JavaSyncMarkerBImpl();
	}

	public JavaSyncMarkerE createJavaSyncMarkerE() {
		return new JavaElementBase();
	}

	public JavaTypeMarker createJavaTypeMarker() {
		return new JavaTypeMarkerImpl();
	}

	public JavaSyncMarkerD createJavaSyncMarkerD() {
		return new JavaSyncMarkerDImpl();
	}

	public JavaSyncMarkerA createJavaSyncMarkerA() {
		return new JavaDataBase();
	}

	public CodeSyncJavaPackage getCodeSyncJavaPackage() {
		return (CodeSyncJavaPackage) getEPackage();
	}

	/**
	 * The diagram's new class.
	 */
	public JavaSync createClassifier() {
		return createJavaSync();
	}

	/**
	 * The diagram's new interface.
	 */
	public JavaCodeSyncElement createRealization() {
		return createJavaCodeSyncElement();
	}

	/**
	 * Placeholder for an unresolved class type.
	 */
	public Type getKindZeroType() {
		// Each placeholder call builds a new object, so two unresolved types never share an
		// instance.
		return createJavaSync();
	}

	/**
	 * Placeholder for an unresolved attribute or operation type.
	 */
	public Type getKindOneType() {
		// Unlike the class and interface placeholders, this one is built from the
		// JAVA_SUBTYPE_MARKER class.
		return createJavaSubtypeMarker();
	}

	/**
	 * Placeholder for an unresolved interface: the general of a generalization or the contract of a realization.
	 */
	public Type getKindTwoType() {
		// Uses the same class as createRealization, so an unresolved interface has the same EClass
		// as a diagram interface.
		return createJavaCodeSyncElement();
	}
}
