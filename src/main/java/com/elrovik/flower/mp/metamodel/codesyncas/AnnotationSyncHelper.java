/*
 * Reads a metadata tag back into a code-sync annotation, the inverse of AnnotationDescriptor.
 * getFeatures offers only the source feature, and getTypeValue answers it with the tag's name
 * taken through ElementKeys.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.MutableNode;

/**
 * Reads a metadata tag into its annotation: the tag name into the source.
 */
public class AnnotationSyncHelper extends SyncState<CodeSyncAnnotation, MutableNode> {

	public AnnotationSyncHelper(SyncContext context) {
		super(context);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Collections.singletonList(EcorePackage.eINSTANCE.getEAnnotation_Source());
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, MutableNode annotation) {
		// The feature is ignored, since the tag name is the only value read.
		return ElementKeys.getAnnotationDeclarationKey(annotation);
	}
}
