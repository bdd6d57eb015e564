/*
 * Reads a classifier's name and visibility from the DetailBlock range of the element held in a
 * ValueHolder. It syncs the classifier's annotations against all nodes of that range through
 * EAnnotationCodeSync. The constructor points the operation sync's context at this instance, so
 * the two are bound one to one.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;
import com.elrovik.flower.mp.metamodel.codesync.TypeResolver;

import unnamed.DetailBlock;

/**
 * Reads the type declared by an AS unit into its classifier: name, visibility and
 * annotations; subclasses read the members.
 */
public abstract class AbstractElementSync<ME extends Classifier> extends SyncState<ME, ValueHolder<?>> {

	public static boolean checkFlag;

	protected OperationCodeSync operationSync;

	protected EAnnotationCodeSync eaSync;

	protected SyncContext syncContext;

	/**
	 * Each instance gets its own resolver.
	 */
	protected TypeResolver modelScope = new TypeResolver();

	/**
	 * Set by createAnnotations to the classifier being synced; it keeps that value until the next
	 * call.
	 */
	protected Element searchContext;

	/**
	 * operationSync must not be null, since its context field is assigned here.
	 */
	public AbstractElementSync(SyncContext context, OperationCodeSync operationSync, EAnnotationCodeSync eaSync) {
		super(context);
		this.syncContext = context;
		this.operationSync = operationSync;
		this.operationSync.context = this;
		this.eaSync = eaSync;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		Collection<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		return features;
	}

	/**
	 * The name comes straight from the range; the visibility is converted from the range's style;
	 * any other feature throws.
	 */
	@Override
	protected Object getTypeValue(EStructuralFeature feature, ValueHolder<?> valueHolder) throws CodeSyncException {
		DetailBlock type = valueHolder.getElement().getRange();
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Name())
			return type.getName();
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Visibility())
			return ElementKeys.toVisibilityKind(type.getStyle());
		throw new IllegalArgumentException(String.valueOf(feature));
	}

	/**
	 * Stores the element in searchContext before its annotations are synced against every node of
	 * the range.
	 */
	@Override
	protected SyncResult createAnnotations(ME element, ValueHolder<?> valueHolder) throws CodeSyncException {
		searchContext = element;
		return eaSync.sync(element.getEAnnotations(), valueHolder.getElement().getRange().getAllNodes());
	}
}
