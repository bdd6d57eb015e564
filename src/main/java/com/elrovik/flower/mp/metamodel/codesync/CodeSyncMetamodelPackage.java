/*
 * Declares the code sync EPackage: its name, namespace URI and prefix, one shared instance created
 * on first use, and default getters that hand out classes and features from CodeSyncFeatures under
 * role names. The getters hold no state and only return constants. Several role names lead to the
 * same feature, so a caller asking for one role may be reading another role's attribute.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the code sync model; its contents are loaded from <code>codesync.ecore</code>.
 * @see com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures
 */
public interface CodeSyncMetamodelPackage extends EPackage {
	String eNAME = "codesync";

	String eNS_URI = "http://www.elrovik.com/flower/mp/codesync";

	String eNS_PREFIX = "codesync";

	/**
	 * The first read of eINSTANCE or an alias runs CodeSyncMetamodelPackageImpl.init; the String
	 * constants above are compile-time constants, and reading them starts nothing.
	 */
	CodeSyncMetamodelPackage eINSTANCE = CodeSyncMetamodelPackageImpl.init();

	/**
	 * INSTANCE, instance and DECLARATION all name the same object as eINSTANCE.
	 */
	CodeSyncMetamodelPackage INSTANCE = eINSTANCE;

	CodeSyncMetamodelPackage instance = eINSTANCE;

	CodeSyncMetamodelPackage DECLARATION = eINSTANCE;

	default EClass getRootClass() { return CodeSyncFeatures.CODE_SYNC_NODE_TYPE; }
	default EClass getNamedElementClass() { return CodeSyncFeatures.CODE_SYNC_PARAMETER; }
	default EClass getCommentClass() { return CodeSyncFeatures.CODE_SYNC_COMMENT; }
	default EClass getEAnnotationClass() { return CodeSyncFeatures.CODE_SYNC_ANNOTATION; }
	default EClass getLiteralStringClass() { return CodeSyncFeatures.CODE_SYNC_LITERAL_STRING; }

	default EAttribute getCodeSyncElement_Marked() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED; }
	default EAttribute getCodeSyncElement_Hidden() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__HIDDEN; }
	/**
	 * CodeSyncUtil.isResolved reads this to judge a DiffNode; it gives the ABSTRACT attribute, as
	 * getDiagramModel_Abstract and getFeature8 do.
	 */
	default EAttribute getCodeSyncElement_Dirty() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__ABSTRACT; }
	default EAttribute getDiagramModel_Abstract() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__ABSTRACT; }
	default EAttribute getProxyFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__PROXY; }
	default EReference getOwnerFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__OWNER_ELEMENT; }
	/**
	 * CodeSyncUtil.isResolved reads this TRANSIENT attribute to judge a ChangeDiff; getFeature6
	 * gives the same one.
	 */
	default EAttribute getSyncFlagFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__TRANSIENT; }
	default EAttribute getSyncedFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__DERIVED; }
	default EAttribute getEnabledFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__OPTIONAL; }
	default EAttribute getCachedValueFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__DATA; }
	/**
	 * getTrackedFeature, getSynchronizedFeature, getCodeSyncElement_Marked and getFeature1 all
	 * give the MARKED attribute.
	 */
	default EAttribute getTrackedFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED; }
	default EAttribute getSynchronizedFeature() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED; }
	default EAttribute getDocumentationFeature() { return CodeSyncFeatures.SYNC_ENCAPSULATED_CLASSIFIER__DOCUMENTATION; }
	/**
	 * getJavaClass_UseFinalModifier and getFeature both give the FINAL_TYPE attribute of
	 * structural features.
	 */
	default EAttribute getJavaClass_UseFinalModifier() { return CodeSyncFeatures.SYNC_STRUCTURAL_FEATURE__FINAL_TYPE; }
	default EAttribute getFeature() { return CodeSyncFeatures.SYNC_STRUCTURAL_FEATURE__FINAL_TYPE; }

	default EAttribute getFeature1() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED; }
	default EAttribute getFeature2() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__HIDDEN; }
	default EAttribute getFeature3() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__DERIVED; }
	default EAttribute getFeature4() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__PROXY; }
	default EAttribute getFeature5() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__READ_ONLY; }
	default EAttribute getFeature6() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__TRANSIENT; }
	default EAttribute getFeature7() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__OPTIONAL; }
	default EAttribute getFeature8() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__ABSTRACT; }
	default EReference getFeature9() { return CodeSyncFeatures.CODE_SYNC_ELEMENT__OWNER_ELEMENT; }

	/**
	 * Each watched getter delegates to the numbered getter of the same rank, so overriding any of
	 * getFeature1 to getFeature8 also changes its watched counterpart; getFeature9, the owner
	 * reference, has no watched counterpart.
	 */
	default EAttribute getFirstWatchedFeature() { return getFeature1(); }
	default EAttribute getSecondWatchedFeature() { return getFeature2(); }
	default EAttribute getThirdWatchedFeature() { return getFeature3(); }
	default EAttribute getFourthWatchedFeature() { return getFeature4(); }
	default EAttribute getFifthWatchedFeature() { return getFeature5(); }
	default EAttribute getSixthWatchedFeature() { return getFeature6(); }
	default EAttribute getSeventhWatchedFeature() { return getFeature7(); }
	default EAttribute getEighthWatchedFeature() { return getFeature8(); }
}
