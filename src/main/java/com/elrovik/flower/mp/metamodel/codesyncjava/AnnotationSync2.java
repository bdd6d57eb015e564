/*
 * Maps EAnnotation model objects to AnnotationHolder AST entries so each side can be paired and
 * synchronized. Pairs are matched by key: the AST side keys on the annotation wrapped by the
 * holder, through AstHelper, and the model side on the annotation key of the mapped element when
 * one resolves, else of the annotation itself. Each matched pair gets the base sync result,
 * extended with the result from the shared AnnotationContext.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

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

public class AnnotationSync2 extends AbstractObjectMapping<EAnnotation, AnnotationHolder> {
	
	public AnnotationSync2(SyncContext ctx, AnnotationContext annotationContext) {
		super(ctx);
		this.annotationContext = annotationContext;
	}
	
	/**
	 * Synchronizes the contents of each matched pair. It is supplied by the constructor and used
	 * only in createSyncInfo.
	 */
	private AnnotationContext annotationContext;

	@Override
	protected EAnnotation findMatchingObject(Collection<EAnnotation> objects, AnnotationHolder object) {		
		return lookup(objects, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.eINSTANCE
				.getCodeSyncAnnotationHolder());
	}

	@Override
	protected Object getDeclarationKey(AnnotationHolder astAnnotation) {
		return AstHelper.getAnnotationKey(astAnnotation.getAnnotation());
	}

	@Override
	protected Object getObjectKey(EAnnotation object) {
		// Only CodeSyncAnnotation instances get a key; any other annotation yields null.
		// createSyncInfo also casts the model side to CodeSyncAnnotation.
		if (!(object instanceof CodeSyncAnnotation))
			return null;
		Element mappedElement = ElementResolver.getMappedElement(object);
		return mappedElement == null ? CodeSyncUtil.getAnnotationKey(object) : CodeSyncUtil.getAnnotationKey((EAnnotation)mappedElement);
	}

	@Override
	protected String getJavadocComment(AnnotationHolder object) {
		// Annotations carry no Javadoc, so there is never a comment to extract.
		return null;
	}
	
	@Override
	protected SyncResult createSyncInfo(EAnnotation eAnnotation, AnnotationHolder annotation) throws CodeSyncException {
		SyncResult syncInfo = super.createSyncInfo(eAnnotation, annotation);		
		// The base result comes first, then the AnnotationContext result for the same pair is
		// appended to it.
		syncInfo.add(annotationContext.synchronize((CodeSyncAnnotation)eAnnotation, annotation));
		return syncInfo;
	}
	
}
