/*
 * Matches EAnnotation model elements against MutableNode annotation declarations during code sync.
 * Declarations get keys from ElementKeys, and annotations get keys from CodeSyncUtil. When
 * ElementResolver finds a defining element for an annotation, that element's key is used instead.
 * After the base createSyncInfo, the shared AnnotationSyncHelper synchronizes the annotation
 * against its declaration, and its result is merged into the same SyncResult.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Element;

import unnamed.MutableNode;

public class EAnnotationCodeSync extends AbstractObjectMapping<EAnnotation, MutableNode> {

	private AnnotationSyncHelper annotationHelper;
	
	public EAnnotationCodeSync(SyncContext context, AnnotationSyncHelper annotationHelper) {
		super(context);
		this.annotationHelper = annotationHelper;
	}
	
	@Override
	protected EAnnotation findMatchingObject(Collection<EAnnotation> elements, MutableNode annotationDeclaration) {	
		// The declaration argument is not used; lookup receives only the candidate elements plus
		// the factory and the ASAnnotation class.
		return lookup(elements, CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASAnnotation());
	}

	@Override
	protected Object getDeclarationKey(MutableNode annotationDeclaration) {
		return ElementKeys.getAnnotationDeclarationKey(annotationDeclaration);
	}

	/**
	 * Return a string that acts as the key for this type of element.
	 */
	protected Object getObjectKey(EAnnotation annotation) {

		if (annotation == null)
			return null;
		
		// Annotations that are not CodeSyncAnnotation get a null key, the same as a null
		// annotation.
		if (!(annotation instanceof CodeSyncAnnotation)) {
			return null;
		}

		// Using the defining element's key gives an annotation the same key as the element it is
		// defined by; that element is cast to EAnnotation.
		Element definingElement = ElementResolver.getDefiningElement(annotation);
		if (definingElement == null)
			return CodeSyncUtil.getAnnotationKey(annotation);
		
		else
			return CodeSyncUtil.getAnnotationKey((EAnnotation) definingElement);
	}

	@Override
	protected String getDisplayName(MutableNode annotationDeclaration) {
		return null;
	}
	
	@Override
	protected SyncResult createSyncInfo(EAnnotation element, MutableNode sourceElement) throws CodeSyncException {
		SyncResult syncResult = super.createSyncInfo(element, sourceElement);
		
		// The cast assumes the matched element is a CodeSyncAnnotation; any other EAnnotation
		// would throw ClassCastException here.
		syncResult.add(annotationHelper.synchronize((CodeSyncAnnotation) element, sourceElement));
		
		return syncResult;
	}


}
