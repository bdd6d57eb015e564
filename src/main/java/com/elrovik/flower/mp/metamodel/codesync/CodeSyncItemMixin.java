/*
 * Gives code sync items their synced flag, linked element and index by reading and writing
 * CODE_SYNC_ITEM features reflectively, so implementations need no fields of their own.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;

interface CodeSyncItemMixin extends CodeSyncElementMixin, CodeSyncItem {
	default boolean isSynced() { return isFlag(CodeSyncFeatures.CODE_SYNC_ITEM__SYNCED); }
	default void setSynced(boolean synced) { eSet(CodeSyncFeatures.CODE_SYNC_ITEM__SYNCED, synced); }
	default Element getElement() { return (Element) eGet(CodeSyncFeatures.CODE_SYNC_ITEM__ELEMENT); }
	default void setElement(Element element) { eSet(CodeSyncFeatures.CODE_SYNC_ITEM__ELEMENT, element); }
	/**
	 * Unboxes the stored Integer, so a null value throws NullPointerException here.
	 */
	default int getIndex() { return (Integer) eGet(CodeSyncFeatures.CODE_SYNC_ITEM__INDEX); }
	default void setIndex(int index) { eSet(CodeSyncFeatures.CODE_SYNC_ITEM__INDEX, index); }
}
