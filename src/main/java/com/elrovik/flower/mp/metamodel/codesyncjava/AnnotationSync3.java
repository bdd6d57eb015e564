/*
 * Maps EAnnotation model elements onto Java AST annotations, wrapped in AnnotationHolder, under an
 * owning AST node. The inherited match is narrowed to CodeSyncAnnotation instances. create builds
 * an annotation, attaches it to the owner and wraps it. insert positions an annotation after the
 * previous holder's annotation, or passes a null anchor when there is none. remove detaches an
 * annotation, and sync leaves the content to the AnnotationMapper given at construction and
 * returns its change in a SyncResult.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Annotation;

public class AnnotationSync3<PAE extends ASTNode> extends ObjectMapping<EAnnotation, AnnotationHolder, PAE> {

	private AnnotationMapper annotationWriter;

	public AnnotationSync3(final AnnotationMapper annotationWriter) {
		this.annotationWriter = annotationWriter;
	}

	@Override
	protected boolean matches(EAnnotation eannot) {
		if (eannot instanceof CodeSyncAnnotation) {
			if (super.matches(eannot)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void insert(AnnotationHolder previous, AnnotationHolder current, PAE owner) {
		AstHelper.insertAnnotation(owner, current.getAnnotation(), previous == null ? null : previous.getAnnotation());
	}

	@Override
	protected AnnotationHolder create(EAnnotation annot, PAE object) {
		Annotation a = AstHelper.createAnnotation(object.getAST(), annot);
		AstHelper.addAnnotation(object, a);
		return new AnnotationHolder(a);
	}

	@Override
	protected void remove(EAnnotation ann, PAE object, AnnotationHolder a) {
		AstHelper.detachAnnotation(object, a.getAnnotation());
	}

	@Override
	protected SyncResult sync(EAnnotation e, PAE object, AnnotationHolder a) throws CodeSyncException {
		SyncResult result = new SyncResult();
		// The cast throws ClassCastException for any EAnnotation that is not a CodeSyncAnnotation,
		// the type matches requires.
		result.addChange(annotationWriter.synchronize((CodeSyncAnnotation) e, a));
		return result;
	}
}
