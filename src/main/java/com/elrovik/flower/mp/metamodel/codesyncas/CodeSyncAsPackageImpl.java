/*
 * Holds the AS code-sync EPackage as a lazily built singleton and exposes its classes and
 * attributes by position. getPackageInstance builds it once from the loaded model file, freezes
 * it, and registers it globally under its namespace URI. Every getter then indexes the loaded
 * classifier list with the CLASSIFIER_ constants, so those constants must match the order of
 * classifiers in the file. Many getters are aliases that return the same EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.LoadedPackageImpl;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The AS code sync package; its contents are loaded from <code>codesyncas.ecore</code>.
 */
public class CodeSyncAsPackageImpl extends LoadedPackageImpl implements CodeSyncAsPackage {

	private static CodeSyncAsPackageImpl thePackage;

	private CodeSyncAsPackageImpl() {
		super(CodeSyncFactory.INSTANCE);
	}

	public static CodeSyncAsPackage getPackageInstance() {
		if (thePackage != null)
			return thePackage;
		// Touching the code-sync metamodel package first ensures it is initialized before this
		// package loads.
		CodeSyncMetamodelPackage.eINSTANCE.eClass();
		thePackage = new CodeSyncAsPackageImpl();
		thePackage.loadPackage("codesyncas.ecore");
		// The package is frozen and registered before it is returned, and later calls return this
		// same instance early.
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(thePackage.getNsURI(), thePackage);
		return thePackage;
	}

	private EClass eClassAt(int classifierID) {
		return (EClass) getEClassifiers().get(classifierID);
	}

	private EAttribute attribute(int classifierID, int index) {
		// Attributes are found by position among a class's structural features, so
		// attribute(CLASSIFIER_3, 1) is the node class's second feature.
		return (EAttribute) eClassAt(classifierID).getEStructuralFeatures().get(index);
	}

	public EClass getOwnerClass() { return eClassAt(CLASSIFIER_0); }
	public EClass getMemberClass() { return eClassAt(CLASSIFIER_1); }
	public EClass getBaseClass() { return eClassAt(CLASSIFIER_2); }
	public EClass getNodeClass() { return eClassAt(CLASSIFIER_3); }
	public EClass getKindClass() { return eClassAt(CLASSIFIER_4); }
	public EClass getItemClass() { return eClassAt(CLASSIFIER_5); }
	public EClass getBodyClass() { return eClassAt(CLASSIFIER_6); }
	public EClass getJoinClass() { return eClassAt(CLASSIFIER_7); }
	public EClass getCommentClass() { return eClassAt(CLASSIFIER_8); }
	public EClass getGroupClass() { return eClassAt(CLASSIFIER_9); }
	public EClass getElementClass() { return eClassAt(CLASSIFIER_10); }
	/**
	 * This is the classifier that follows CLASSIFIER_10; getLabelAttribute reads its first
	 * feature.
	 */
	public EClass getCodeSyncAsElement() { return eClassAt(CLASSIFIER_10 + 1); }

	public EAttribute getLabelAttribute() { return attribute(CLASSIFIER_10 + 1, 0); }
	public EAttribute getPrefixFeature() { return attribute(CLASSIFIER_3, 0); }
	public EAttribute getDescriptionAttribute() { return attribute(CLASSIFIER_3, 1); }
	public EAttribute getNameAttribute() { return attribute(CLASSIFIER_1, 0); }
	public EAttribute getKindAttribute() { return attribute(CLASSIFIER_6, 0); }
	public EAttribute getIdAttribute() { return getPrefixFeature(); }

	public EClass getASClassifier() { return getNodeClass(); }
	public EClass getDeclaredElement() { return getNodeClass(); }
	public EClass getASElement() { return getBaseClass(); }
	public EClass getASOperation() { return getBodyClass(); }
	public EClass getASProperty() { return getJoinClass(); }
	public EClass getASAnnotation() { return getElementClass(); }

	public EClass getExtraFactory() { return getKindClass(); }
	public EClass getAttributeFactory() { return getCommentClass(); }
	public EClass getTypeFactory() { return getGroupClass(); }

	public EClass getPackageClass() { return getBaseClass(); }
	public EClass getContractClass() { return getKindClass(); }
	public EClass getRealizationClass() { return getGroupClass(); }
	/**
	 * For example, getGeneralizationClass returns the comment class at CLASSIFIER_8, which
	 * CodeSyncFactory.create turns into a CodeSyncAsComponentImpl.
	 */
	public EClass getGeneralizationClass() { return getCommentClass(); }
	public EClass getClassifierClass() { return getNodeClass(); }
	public EClass getPropertyClass() { return getJoinClass(); }
	public EClass getAttributeClass() { return getItemClass(); }
	public EClass getOperationClass() { return getBodyClass(); }
	public EClass getDependencyClass() { return getMemberClass(); }
	public EClass getViewClass() { return getOwnerClass(); }

	public CodeSyncFactory getFactory() {
		return CodeSyncFactory.INSTANCE;
	}
}
