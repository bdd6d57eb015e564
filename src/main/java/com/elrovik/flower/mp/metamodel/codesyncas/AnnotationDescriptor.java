/*
 * Copies a code-sync annotation onto a metadata tag through the base synchronization. describe
 * passes the pair to synchronize, which visits only the annotation's source feature, and
 * createSyncResult contributes a fresh, empty SyncResult.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.MutableNode;

/**
 * Writes an annotation into its metadata tag: the source into the tag name.
 */
public class AnnotationDescriptor extends SyncBase<CodeSyncAnnotation, MutableNode> {

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Collections.singletonList(EcorePackage.eINSTANCE.getEAnnotation_Source());
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, MutableNode tag, Object value) throws CodeSyncException {
		// The feature is not checked because getFeatures offers only the source. The value is cast
		// to String, so any other value type fails here.
		tag.setName((String) value);
	}

	@Override
	protected SyncResult createSyncResult(CodeSyncAnnotation annotation, MutableNode tag) {
		return new SyncResult();
	}

	public SyncResult describe(CodeSyncAnnotation annotation, MutableNode tag) throws CodeSyncException {
		return synchronize(annotation, tag);
	}
}
