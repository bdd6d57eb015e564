/*
 * Maps four UML features of a member onto setters of the HookNode that stands for its declaration,
 * and hands the member's annotations to an AnnotationListWriter to build the sync result.
 * getFeatures reports exactly the features that setFeature knows how to write.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.HookNode;

/**
 * Writes the name, visibility, static flag and comment of a member into its declaration,
 * then its annotations into the declaration's metadata tags.
 */
public abstract class AbstractElementAdapter<M extends Element, A> extends SyncBase<M, A> {

	/**
	 * Writer that createSyncResult uses for the element's annotations.
	 */
	protected AnnotationListWriter annotationSync;

	public AbstractElementAdapter(AnnotationListWriter annotationSync) {
		this.annotationSync = annotationSync;
	}

	/**
	 * Returns a new list on each call in the order name, visibility, static flag, owned comment;
	 * these are the only features setFeature accepts.
	 */
	protected Collection<EStructuralFeature> getFeatureNames() {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		features.add(UMLPackage.eINSTANCE.getFeature_IsStatic());
		features.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
		return features;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return getFeatureNames();
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, A declaration, Object value) throws CodeSyncException {
		setFeature(feature, declaration, value);
	}

	/**
	 * The declaration must be a HookNode, otherwise the cast throws. A null value for the static
	 * flag fails on unboxing. Any feature outside the four listed throws IllegalArgumentException
	 * carrying the feature's text.
	 */
	@SuppressWarnings("unchecked")
	protected void setFeature(EStructuralFeature feature, A declaration, Object value) throws CodeSyncException {
		HookNode member = (HookNode) declaration;
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Name()) {
			member.setAlias((String) value);
		} else if (feature == UMLPackage.eINSTANCE.getNamedElement_Visibility()) {
			member.setLabel(ElementKeys.toVisibility((VisibilityKind) value, false));
		} else if (feature == UMLPackage.eINSTANCE.getFeature_IsStatic()) {
			member.setFlag((Boolean) value);
		} else if (feature == UMLPackage.eINSTANCE.getElement_OwnedComment()) {
			// Only the first comment's body is written; an empty list sets the title to null.
			List<Comment> comments = (List<Comment>) value;
			member.setTitle(comments.isEmpty() ? null : ElementKeys.toDocComment(comments.get(0).getBody()));
		} else {
			throw new IllegalArgumentException(String.valueOf(feature));
		}
	}

	/**
	 * Passes the element's annotation list as it is, together with the declaration, to the writer.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected SyncResult createSyncResult(M element, A declaration) throws CodeSyncException {
		return annotationSync.synchronize(element.getEAnnotations(), declaration);
	}
}
