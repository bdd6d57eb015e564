/*
 * Writes NamedValue model features onto a DOM attribute, using the shared XmlMetaModel feature
 * registry. The attribute text is the only feature written, and an attribute has no nested results
 * to report.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractElementSync;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.w3c.dom.Attr;

public class AttributeSynchronizer extends AbstractElementSync<NamedValue, Attr> {

	@Override
	protected AbstractFeatureCache getRegistry() {
		return XmlMetaModel.INSTANCE;
	}

	@Override
	protected SyncResult createSyncResult(NamedValue javaElement, Attr parentElement)
			throws CodeSyncException {
		// Attributes have nothing below them, so an empty result is returned.
		return new SyncResult();
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, Attr element,
			Object value) throws CodeSyncException {
		// feature 4 is ignored, feature 23 holds the attribute value
		switch (feature.getFeatureID()) {
		case 4:
			return;
		case 23:
			// The value is cast to String, so any other type fails here.
			element.setNodeValue((String) value);
			break;
		default:
			// Any feature other than 4 or 23 is rejected, not silently dropped.
			throw new CodeSyncException(errorMessages[0] + element + errorMessages[1] + feature);
		}
	}

	private static final String[] errorMessages = {
		"",
		""
	};
}
