/*
 * Maps a Java method or field declaration onto a UML element. SyncState iterates the four features
 * from getFeatures, reads each value on the code side through getTypeValue, and asks
 * createAnnotations for the annotation pass, which goes through AnnotationSync2. BaseSynchronizer
 * also uses the static getVisibility for type declarations, so members and types turn modifier
 * flags into a VisibilityKind the same way.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

/**
 * Reads the name, visibility, modifiers and annotations of a Java body declaration into
 * its UML element.
 */
public abstract class BodyDeclarationMapper<ME extends Element, AE extends BodyDeclaration> extends SyncState<ME, AE> {

	protected AnnotationSync2 annotationSync;

	public BodyDeclarationMapper(SyncContext context, AnnotationSync2 annotationSync) {
		super(context);
		this.annotationSync = annotationSync;
	}

	/**
	 * Returns a new mutable list on each call. UseFinalModifier comes from the code sync metamodel
	 * rather than from UML, and it is backed by the final flag.
	 */
	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		features.add(UMLPackage.eINSTANCE.getFeature_IsStatic());
		features.add(CodeSyncMetamodelPackage.eINSTANCE.getJavaClass_UseFinalModifier());
		return features;
	}

	/**
	 * The name is the method identifier when the declaration is a MethodDeclaration, and comes
	 * from AstHelper.getFieldName otherwise. Any declaration that is neither a method nor a field
	 * fails with ClassCastException when its name is read. The three flag features read the
	 * modifier bitmask, so a field declared private static final yields PRIVATE_LITERAL, true and
	 * true.
	 */
	@Override
	protected Object getTypeValue(EStructuralFeature feature, AE declaration) {
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Name())
			return declaration instanceof MethodDeclaration ? ((MethodDeclaration) declaration).getName().getIdentifier() : AstHelper.getFieldName((FieldDeclaration) declaration);
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Visibility())
			return getVisibility(declaration.getModifiers());
		if (feature == UMLPackage.eINSTANCE.getFeature_IsStatic())
			return Modifier.isStatic(declaration.getModifiers());
		if (feature == CodeSyncMetamodelPackage.eINSTANCE.getJavaClass_UseFinalModifier())
			return Modifier.isFinal(declaration.getModifiers());
		throw new IllegalArgumentException(String.valueOf(feature));
	}

	/**
	 * Flags are tested in the order public, protected, private, and the first match wins. With
	 * none of them set, as for modifiers 0, the result is PACKAGE_LITERAL.
	 */
	static VisibilityKind getVisibility(int modifiers) {
		if (Modifier.isPublic(modifiers))
			return VisibilityKind.PUBLIC_LITERAL;
		if (Modifier.isProtected(modifiers))
			return VisibilityKind.PROTECTED_LITERAL;
		if (Modifier.isPrivate(modifiers))
			return VisibilityKind.PRIVATE_LITERAL;
		return VisibilityKind.PACKAGE_LITERAL;
	}

	/**
	 * Syncs the annotations on the declaration against the element's EAnnotations and returns the
	 * result for SyncState to merge.
	 */
	@Override
	protected SyncResult createAnnotations(ME element, AE declaration) throws CodeSyncException {
		return annotationSync.sync(element.getEAnnotations(), AstHelper.getAnnotations(declaration));
	}
}
