/*
 * Declares the Java code sync metamodel package: its name, namespace URI and prefix, the singleton
 * built by CodeSyncJavaPackageImpl.init, and eleven classifier IDs. Every EClass getter resolves
 * through eClassAt, which indexes the classifiers loaded from the ecore file, so each ID must
 * equal the position of its class there. Nine of the eleven IDs are exposed under two getter names
 * that return the same EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the Java code sync model: marker classes over the code sync ones; its
 * contents are loaded from <code>codesyncjava.ecore</code>.
 */
public interface CodeSyncJavaPackage extends EPackage {
	String eNAME = "codesyncjava";

	String eNS_URI = "http://www.elrovik.com/flower/mp/codesyncjava";

	String eNS_PREFIX = "codesyncjava";

	/**
	 * Touching any member of this interface runs init, which loads and registers the package.
	 * INSTANCE is an alias of the same object.
	 */
	CodeSyncJavaPackage eINSTANCE = CodeSyncJavaPackageImpl.init();

	CodeSyncJavaPackage INSTANCE = eINSTANCE;

	/**
	 * These IDs are also the switch keys of CodeSyncJavaFactoryImpl.create. Changing a value means
	 * changing the ecore order and the factory together.
	 */
	int JAVA_SYNC_MARKER_E = 0;
	int JAVA_SYNC_MARKER_B = 1;
	int JAVA_SYNC_MARKER_C = 2;
	int JAVA_SYNC = 3;
	int JAVA_CODE_SYNC_ELEMENT = 4;
	int JAVA_SUBTYPE_MARKER = 5;
	int CLASS_SYNC2 = 6;
	int JAVA_CODE_SYNC_ITEM = 7;
	int JAVA_TYPE_MARKER = 8;
	int JAVA_SYNC_MARKER_D = 9;
	int JAVA_SYNC_MARKER_A = 10;

	/**
	 * If the loaded package has fewer classifiers than the index, get throws
	 * IndexOutOfBoundsException. A classifier at that position that is not an EClass fails the
	 * cast.
	 */
	private EClass eClassAt(int classifierID) { return (EClass) getEClassifiers().get(classifierID); }

	default EClass getJavaSyncMarkerE() { return eClassAt(JAVA_SYNC_MARKER_E); }
	default EClass getElementClass() { return eClassAt(JAVA_SYNC_MARKER_E); }
	default EClass getModelClass() { return eClassAt(JAVA_SYNC_MARKER_B); }
	default EClass getJavaPackage() { return eClassAt(JAVA_SYNC_MARKER_C); }
	default EClass getNodeClass() { return eClassAt(JAVA_SYNC_MARKER_C); }
	/**
	 * ClassifierSync passes these two EClasses to lookup: the classifier EClass for classes and
	 * the realization EClass for interfaces.
	 */
	default EClass getClassifierClass() { return eClassAt(JAVA_SYNC); }
	default EClass getTypeKindSelectorClass() { return eClassAt(JAVA_SYNC); }
	default EClass getRealizationClass() { return eClassAt(JAVA_CODE_SYNC_ELEMENT); }
	default EClass getMemberClass() { return eClassAt(JAVA_CODE_SYNC_ELEMENT); }
	default EClass getJavaFactoryClass() { return eClassAt(JAVA_SUBTYPE_MARKER); }
	default EClass getJavaSyncBaseClass() { return eClassAt(CLASS_SYNC2); }
	default EClass getCodeSyncMethodDeclaration() { return eClassAt(CLASS_SYNC2); }
	default EClass getCodeSyncFieldDeclaration() { return eClassAt(JAVA_CODE_SYNC_ITEM); }
	default EClass getFeatureClass() { return eClassAt(JAVA_CODE_SYNC_ITEM); }
	default EClass getGeneralizationClass() { return eClassAt(JAVA_TYPE_MARKER); }
	default EClass getEcoreKindClass() { return eClassAt(JAVA_TYPE_MARKER); }
	default EClass getInterfaceRealizationClass() { return eClassAt(JAVA_SYNC_MARKER_D); }
	default EClass getEcoreEClass() { return eClassAt(JAVA_SYNC_MARKER_D); }
	default EClass getCodeSyncAnnotationHolder() { return eClassAt(JAVA_SYNC_MARKER_A); }
	default EClass getValueClass() { return eClassAt(JAVA_SYNC_MARKER_A); }
}
