/*
 * Default methods give each implementing class the code sync element's flags and values by calling
 * eGet and eSet with the CodeSyncFeatures literals, so the UML-based impls need no fields of their
 * own for them. Because the storage is the reflective feature value, these accessors and any
 * reflective access, such as a SetCommand on the same feature, see one shared value.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;

/**
 * The code sync features of the element impls, reached reflectively.
 */
public interface CodeSyncElementMixin extends CodeSyncElement {

	/**
	 * Casts the reflective value to Boolean and unboxes it, so the feature must be a Boolean
	 * attribute that holds a value.
	 */
	default boolean isFlag(EStructuralFeature feature) {
		return (Boolean) eGet(feature);
	}

	/**
	 * Each flag pair reads through isFlag and writes with autoboxing, so setMarked(true) stores
	 * Boolean.TRUE and isMarked then returns true.
	 */
	default boolean isMarked() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED); }
	default void setMarked(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED, value); }
	default boolean isHidden() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__HIDDEN); }
	default void setHidden(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__HIDDEN, value); }
	default boolean isDerived() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__DERIVED); }
	default void setDerived(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__DERIVED, value); }
	default boolean isProxy() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__PROXY); }
	default void setProxy(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__PROXY, value); }
	default boolean isReadOnly() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__READ_ONLY); }
	default void setReadOnly(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__READ_ONLY, value); }
	default boolean isTransient() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__TRANSIENT); }
	default void setTransient(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__TRANSIENT, value); }
	default boolean isOptional() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__OPTIONAL); }
	default void setOptional(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__OPTIONAL, value); }
	default boolean isAbstract() { return isFlag(CodeSyncFeatures.CODE_SYNC_ELEMENT__ABSTRACT); }
	default void setAbstract(boolean value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__ABSTRACT, value); }

	/**
	 * The value accessors cast the reflective result, so getOwnerElement needs an Element and
	 * getKey a String stored under their features; getData and getPayload return whatever is
	 * stored.
	 */
	default Element getOwnerElement() { return (Element) eGet(CodeSyncFeatures.CODE_SYNC_ELEMENT__OWNER_ELEMENT); }
	default void setOwnerElement(Element value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__OWNER_ELEMENT, value); }
	default Object getData() { return eGet(CodeSyncFeatures.CODE_SYNC_ELEMENT__DATA); }
	default void setData(Object value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__DATA, value); }
	default Object getPayload() { return eGet(CodeSyncFeatures.CODE_SYNC_ELEMENT__PAYLOAD); }
	default void setPayload(Object value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__PAYLOAD, value); }
	default String getKey() { return (String) eGet(CodeSyncFeatures.CODE_SYNC_ELEMENT__KEY); }
	default void setKey(String value) { eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__KEY, value); }

	/**
	 * eGet returns the element's own map of holders keyed by name, so edits through it change the
	 * element.
	 */
	@SuppressWarnings("unchecked")
	default EMap<String, FeatureValueHolder> getFeatureMap() {
		return (EMap<String, FeatureValueHolder>) eGet(CodeSyncFeatures.CODE_SYNC_ELEMENT__FEATURE_MAP);
	}

	/** The element linked by default: the payload, when it is a model element. */
	default Element getDefaultElement() {
		return getPayload() instanceof Element ? (Element) getPayload() : null;
	}

	/**
	 * The entry is the direct container when that container is a Map.Entry; otherwise null, also
	 * for an element with no container.
	 */
	@SuppressWarnings("rawtypes")
	default Map.Entry getEntry() {
		return eContainer() instanceof Map.Entry ? (Map.Entry) eContainer() : null;
	}
}
