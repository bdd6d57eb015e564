/*
 * Resolves the code sync classes and their features by name from
 * CodeSyncMetamodelPackage.eINSTANCE when the interface is first initialized, so a missing feature
 * name yields a null constant and a feature of the other kind fails its cast during that
 * initialization. The element mixin, the impls and commands reach code sync state through these
 * literals with eGet, eSet or SetCommand. Most constants after the class literals are aliases:
 * several groups give the code sync element's features second names, each pointing at the very
 * same feature object, so any name reads and writes one value.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

/**
 * The literals of the code sync model: its classes and features.
 */
public interface CodeSyncFeatures {
	/**
	 * Features looked up on CODE_SYNC_ELEMENT; the mixin unboxes the flag attributes through
	 * isFlag, so they must hold Boolean values, while featureMap and ownerElement are references.
	 */
	EClass CODE_SYNC_ELEMENT = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncElement");
	EAttribute CODE_SYNC_ELEMENT__MARKED = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("marked");
	EAttribute CODE_SYNC_ELEMENT__HIDDEN = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("hidden");
	EReference CODE_SYNC_ELEMENT__FEATURE_MAP = (EReference) CODE_SYNC_ELEMENT.getEStructuralFeature("featureMap");
	EReference CODE_SYNC_ELEMENT__OWNER_ELEMENT = (EReference) CODE_SYNC_ELEMENT.getEStructuralFeature("ownerElement");
	EAttribute CODE_SYNC_ELEMENT__PAYLOAD = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("payload");
	EAttribute CODE_SYNC_ELEMENT__DATA = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("data");
	EAttribute CODE_SYNC_ELEMENT__DERIVED = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("derived");
	EAttribute CODE_SYNC_ELEMENT__PROXY = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("proxy");
	EAttribute CODE_SYNC_ELEMENT__READ_ONLY = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("readOnly");
	EAttribute CODE_SYNC_ELEMENT__TRANSIENT = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("transient");
	EAttribute CODE_SYNC_ELEMENT__OPTIONAL = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("optional");
	EAttribute CODE_SYNC_ELEMENT__ABSTRACT = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("abstract");
	EAttribute CODE_SYNC_ELEMENT__KEY = (EAttribute) CODE_SYNC_ELEMENT.getEStructuralFeature("key");

	/**
	 * FeatureValueHolderEntry gets only its class literal; value, name and feature are resolved on
	 * FEATURE_VALUE_HOLDER.
	 */
	EClass FEATURE_VALUE_HOLDER_ENTRY = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("FeatureValueHolderEntry");
	EClass FEATURE_VALUE_HOLDER = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("FeatureValueHolder");
	EAttribute FEATURE_VALUE_HOLDER__VALUE = (EAttribute) FEATURE_VALUE_HOLDER.getEStructuralFeature("value");
	EAttribute FEATURE_VALUE_HOLDER__NAME = (EAttribute) FEATURE_VALUE_HOLDER.getEStructuralFeature("name");
	EReference FEATURE_VALUE_HOLDER__FEATURE = (EReference) FEATURE_VALUE_HOLDER.getEStructuralFeature("feature");

	/**
	 * synced and index are attributes of the code sync item, element a reference.
	 */
	EClass CODE_SYNC_ITEM = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncItem");
	EAttribute CODE_SYNC_ITEM__SYNCED = (EAttribute) CODE_SYNC_ITEM.getEStructuralFeature("synced");
	EReference CODE_SYNC_ITEM__ELEMENT = (EReference) CODE_SYNC_ITEM.getEStructuralFeature("element");
	EAttribute CODE_SYNC_ITEM__INDEX = (EAttribute) CODE_SYNC_ITEM.getEStructuralFeature("index");

	EClass SYNC_ENCAPSULATED_CLASSIFIER = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("SyncEncapsulatedClassifier");
	EAttribute SYNC_ENCAPSULATED_CLASSIFIER__DOCUMENTATION = (EAttribute) SYNC_ENCAPSULATED_CLASSIFIER.getEStructuralFeature("documentation");

	/**
	 * finalType is the flag CodeSyncElementImpl.getFinalType reads.
	 */
	EClass SYNC_STRUCTURAL_FEATURE = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("SyncStructuralFeature");
	EAttribute SYNC_STRUCTURAL_FEATURE__FINAL_TYPE = (EAttribute) SYNC_STRUCTURAL_FEATURE.getEStructuralFeature("finalType");

	EClass LABELED_ELEMENT = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("LabeledElement");
	EAttribute LABELED_ELEMENT__LABEL = (EAttribute) LABELED_ELEMENT.getEStructuralFeature("label");

	/**
	 * values is the list CodeSyncContainerImpl.getValues casts to a list of EObject.
	 */
	EClass CODE_SYNC_ENTITY = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncEntity");
	EClass CODE_SYNC_CONTAINER = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncContainer");
	EReference CODE_SYNC_CONTAINER__VALUES = (EReference) CODE_SYNC_CONTAINER.getEStructuralFeature("values");

	/**
	 * The constant named CODE_SYNC_PACKAGE_ELEMENT holds the classifier named CodeSyncPackage3;
	 * syncExcluded belongs to CodeSyncNodeType.
	 */
	EClass CODE_SYNC_PACKAGE_ELEMENT = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncPackage3");
	EClass CODE_SYNC_NODE_TYPE = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncNodeType");
	EAttribute CODE_SYNC_NODE_TYPE__SYNC_EXCLUDED = (EAttribute) CODE_SYNC_NODE_TYPE.getEStructuralFeature("syncExcluded");

	EClass CODE_SYNC_PACKAGE = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncPackage");
	EAttribute CODE_SYNC_PACKAGE__VALUE = (EAttribute) CODE_SYNC_PACKAGE.getEStructuralFeature("value");

	/**
	 * suffix holds the associations AbstractCodeSyncFactory searches and appends to.
	 */
	EClass CODE_SYNC_DATA_TYPE = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncDataType");
	EReference CODE_SYNC_DATA_TYPE__SUFFIX = (EReference) CODE_SYNC_DATA_TYPE.getEStructuralFeature("suffix");

	/**
	 * These serve as the impls' static classes, e.g. SYNCHRONIZED_CLASS for ClassSyncBase;
	 * CODE_SYNC_COMMENT and CODE_SYNC_LITERAL_STRING resolve the classifiers named Settings and
	 * CodeSyncValue.
	 */
	EClass SYNCHRONIZED_CLASS = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("SynchronizedClass");
	EClass CODE_SYNC_INTERFACE = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncInterface");
	EClass CODE_SYNC_OPERATION = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncOperation");
	EClass ASSOCIATION_SYNCHRONIZER = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("AssociationSynchronizer");
	EClass CODE_SYNC_PACKAGE2 = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncPackage2");
	EClass CODE_SYNC_GENERALIZATION = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncGeneralization");
	EClass CODE_SYNC_ANNOTATION = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncAnnotation");
	EClass CODE_SYNC_COMMENT = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("Settings");
	EClass CODE_SYNC_PARAMETER = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncParameter");
	EClass CODE_SYNC_LITERAL_STRING = (EClass) CodeSyncMetamodelPackage.eINSTANCE.getEClassifier("CodeSyncValue");

	/**
	 * META_FLAG is marked, VISIBLE_FLAG hidden, REFERENCE ownerElement, OWNER payload,
	 * DERIVED_FLAG derived, TYPE_FLAG proxy, ABSTRACT_FLAG readOnly, STATIC_FLAG transient,
	 * ORDERED_FLAG optional, UNIQUE_FLAG abstract and NAME_REFERENCE key.
	 */
	EAttribute META_FLAG = CODE_SYNC_ELEMENT__MARKED;
	EAttribute VISIBLE_FLAG = CODE_SYNC_ELEMENT__HIDDEN;
	EReference REFERENCE = CODE_SYNC_ELEMENT__OWNER_ELEMENT;
	EAttribute OWNER = CODE_SYNC_ELEMENT__PAYLOAD;
	EAttribute DERIVED_FLAG = CODE_SYNC_ELEMENT__DERIVED;
	EAttribute TYPE_FLAG = CODE_SYNC_ELEMENT__PROXY;
	EAttribute ABSTRACT_FLAG = CODE_SYNC_ELEMENT__READ_ONLY;
	EAttribute STATIC_FLAG = CODE_SYNC_ELEMENT__TRANSIENT;
	EAttribute ORDERED_FLAG = CODE_SYNC_ELEMENT__OPTIONAL;
	EAttribute UNIQUE_FLAG = CODE_SYNC_ELEMENT__ABSTRACT;
	EAttribute NAME_REFERENCE = CODE_SYNC_ELEMENT__KEY;

	/**
	 * FIRST_FLAG_FEATURE to EIGHTH_FLAG_FEATURE are marked, hidden, derived, proxy, readOnly,
	 * transient, optional and abstract in that order; FIRST_VALUE_FEATURE to THIRD_VALUE_FEATURE
	 * are ownerElement, payload and key.
	 */
	EAttribute FIRST_FLAG_FEATURE = CODE_SYNC_ELEMENT__MARKED;
	EAttribute SECOND_FLAG_FEATURE = CODE_SYNC_ELEMENT__HIDDEN;
	EReference FIRST_VALUE_FEATURE = CODE_SYNC_ELEMENT__OWNER_ELEMENT;
	EAttribute SECOND_VALUE_FEATURE = CODE_SYNC_ELEMENT__PAYLOAD;
	EAttribute THIRD_FLAG_FEATURE = CODE_SYNC_ELEMENT__DERIVED;
	EAttribute FOURTH_FLAG_FEATURE = CODE_SYNC_ELEMENT__PROXY;
	EAttribute FIFTH_FLAG_FEATURE = CODE_SYNC_ELEMENT__READ_ONLY;
	EAttribute SIXTH_FLAG_FEATURE = CODE_SYNC_ELEMENT__TRANSIENT;
	EAttribute SEVENTH_FLAG_FEATURE = CODE_SYNC_ELEMENT__OPTIONAL;
	EAttribute EIGHTH_FLAG_FEATURE = CODE_SYNC_ELEMENT__ABSTRACT;
	EAttribute THIRD_VALUE_FEATURE = CODE_SYNC_ELEMENT__KEY;

	/**
	 * FLAG_ONE to FLAG_EIGHT follow the same flag order as the set above, GENERIC_ONE to
	 * GENERIC_THREE are ownerElement, payload and key, and CHILDREN is featureMap.
	 */
	EAttribute FLAG_ONE = CODE_SYNC_ELEMENT__MARKED;
	EAttribute FLAG_TWO = CODE_SYNC_ELEMENT__HIDDEN;
	EReference CHILDREN = CODE_SYNC_ELEMENT__FEATURE_MAP;
	EReference GENERIC_ONE = CODE_SYNC_ELEMENT__OWNER_ELEMENT;
	EAttribute GENERIC_TWO = CODE_SYNC_ELEMENT__PAYLOAD;
	EAttribute FLAG_THREE = CODE_SYNC_ELEMENT__DERIVED;
	EAttribute FLAG_FOUR = CODE_SYNC_ELEMENT__PROXY;
	EAttribute FLAG_FIVE = CODE_SYNC_ELEMENT__READ_ONLY;
	EAttribute FLAG_SIX = CODE_SYNC_ELEMENT__TRANSIENT;
	EAttribute FLAG_SEVEN = CODE_SYNC_ELEMENT__OPTIONAL;
	EAttribute FLAG_EIGHT = CODE_SYNC_ELEMENT__ABSTRACT;
	EAttribute GENERIC_THREE = CODE_SYNC_ELEMENT__KEY;

	/**
	 * These point at code sync element features, not at UML's interface realization: IS_ABSTRACT
	 * is marked, IS_LEAF hidden, LINKS featureMap, NAME ownerElement, CLIENT payload,
	 * IS_SUBSTITUTABLE derived, IS_UNIQUE proxy, IS_STATIC readOnly, IS_ORDERED transient,
	 * IS_READ_ONLY optional, CONTRACT abstract and REALIZING_CLASSIFIER key.
	 */
	EAttribute INTERFACE_REALIZATION__IS_ABSTRACT = CODE_SYNC_ELEMENT__MARKED;
	EAttribute INTERFACE_REALIZATION__IS_LEAF = CODE_SYNC_ELEMENT__HIDDEN;
	EReference INTERFACE_REALIZATION__LINKS = CODE_SYNC_ELEMENT__FEATURE_MAP;
	EReference INTERFACE_REALIZATION__NAME = CODE_SYNC_ELEMENT__OWNER_ELEMENT;
	EAttribute INTERFACE_REALIZATION__CLIENT = CODE_SYNC_ELEMENT__PAYLOAD;
	EAttribute INTERFACE_REALIZATION__IS_SUBSTITUTABLE = CODE_SYNC_ELEMENT__DERIVED;
	EAttribute INTERFACE_REALIZATION__IS_UNIQUE = CODE_SYNC_ELEMENT__PROXY;
	EAttribute INTERFACE_REALIZATION__IS_STATIC = CODE_SYNC_ELEMENT__READ_ONLY;
	EAttribute INTERFACE_REALIZATION__IS_ORDERED = CODE_SYNC_ELEMENT__TRANSIENT;
	EAttribute INTERFACE_REALIZATION__IS_READ_ONLY = CODE_SYNC_ELEMENT__OPTIONAL;
	EAttribute INTERFACE_REALIZATION__CONTRACT = CODE_SYNC_ELEMENT__ABSTRACT;
	EAttribute INTERFACE_REALIZATION__REALIZING_CLASSIFIER = CODE_SYNC_ELEMENT__KEY;

	EAttribute BOOLEAN_FEATURE_E = CODE_SYNC_ELEMENT__MARKED;
	EAttribute BOOLEAN_FEATURE_J = CODE_SYNC_ELEMENT__HIDDEN;
	EReference CHILDREN_FEATURE = CODE_SYNC_ELEMENT__FEATURE_MAP;
	EReference GENERIC_FEATURE_K = CODE_SYNC_ELEMENT__OWNER_ELEMENT;
	EAttribute GENERIC_FEATURE_D = CODE_SYNC_ELEMENT__PAYLOAD;
	EAttribute BOOLEAN_FEATURE_F = CODE_SYNC_ELEMENT__DERIVED;
	EAttribute BOOLEAN_FEATURE_B = CODE_SYNC_ELEMENT__PROXY;
	EAttribute BOOLEAN_FEATURE_C = CODE_SYNC_ELEMENT__READ_ONLY;
	EAttribute BOOLEAN_FEATURE_G = CODE_SYNC_ELEMENT__TRANSIENT;
	EAttribute BOOLEAN_FEATURE_H = CODE_SYNC_ELEMENT__OPTIONAL;
	EAttribute BOOLEAN_FEATURE_A = CODE_SYNC_ELEMENT__ABSTRACT;
	EAttribute GENERIC_FEATURE_I = CODE_SYNC_ELEMENT__KEY;

	/**
	 * Both names are the documentation attribute of SyncEncapsulatedClassifier, not a code sync
	 * element feature.
	 */
	EAttribute DOCUMENTATION = SYNC_ENCAPSULATED_CLASSIFIER__DOCUMENTATION;
	EAttribute FOURTH_VALUE_FEATURE = SYNC_ENCAPSULATED_CLASSIFIER__DOCUMENTATION;
}
