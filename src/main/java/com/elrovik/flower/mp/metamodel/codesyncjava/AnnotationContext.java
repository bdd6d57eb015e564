/*
 * Reads a JDT annotation held in an AnnotationHolder into a CodeSyncAnnotation. The base SyncState
 * syncs the single source feature from the annotation's type name. createAnnotations rebuilds the
 * details map from the member values, kept as source text.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

/**
 * Reads an annotation into its EAnnotation: the type name into the source, the member
 * values (source text) into the details.
 */
public class AnnotationContext extends SyncState<CodeSyncAnnotation, AnnotationHolder> {

	public AnnotationContext(SyncContext context) {
		super(context);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Collections.singletonList(EcorePackage.eINSTANCE.getEAnnotation_Source());
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, AnnotationHolder holder) {
		// The only feature is the source, so every feature reads the type name as written.
		return AstHelper.getAnnotationKey(holder.getAnnotation());
	}

	@Override
	protected SyncResult createAnnotations(CodeSyncAnnotation element, AnnotationHolder holder) {
		SyncResult result = new SyncResult();
		Annotation annotation = holder.getAnnotation();
		Map<String, String> values = new LinkedHashMap<String, String>();
		// A single member annotation gives one "value" entry. A normal annotation gives one entry
		// per pair in source order, and a marker annotation gives an empty map. For example,
		// @Foo(a = 1, b = "x") gives {a=1, b="x"}.
		if (annotation instanceof SingleMemberAnnotation)
			values.put(AstHelper.VALUE, ((SingleMemberAnnotation) annotation).getValue().toString());
		else if (annotation instanceof NormalAnnotation)
			for (Object value : ((NormalAnnotation) annotation).values())
				values.put(((MemberValuePair) value).getName().getIdentifier(), ((MemberValuePair) value).getValue().toString());
		// The details are replaced, and a change recorded, only when the maps differ. Map equality
		// ignores order, so reordering members alone records no change.
		if (!element.getDetails().map().equals(values)) {
			element.getDetails().clear();
			element.getDetails().putAll(values);
			result.addChange(EcorePackage.eINSTANCE.getEAnnotation_Details());
		}
		return result;
	}
}
