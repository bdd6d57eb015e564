/*
 * Maps the one type declaration of a Java compilation unit onto a UML classifier. The inherited
 * SyncState pass walks the features listed by getFeatures and asks getTypeValue for each value on
 * the code side. syncInterface runs that pass, then adds the annotations of the same type
 * declaration. The constructor also passes itself to the property and operation syncs as their
 * baseSync, so each of those collaborators should serve only one synchronizer.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;
import com.elrovik.flower.mp.metamodel.codesync.TypeResolver;

/**
 * Reads the type declared by a compilation unit into its classifier: name, visibility,
 * abstract and annotations; subclasses read the members.
 */
public abstract class BaseSynchronizer<T extends Classifier> extends SyncState<T, CompilationUnit> {

	public static boolean guard;

	protected PropertyFieldSync propertyFieldSync;

	protected OperationMethodSync operationMethodSync;

	protected AnnotationSync2 annotationSync;

	protected TypeResolver typeContext = new TypeResolver();

	/**
	 * Sets the back-references before any sync runs. If a PropertyFieldSync or OperationMethodSync
	 * were passed to a second synchronizer, its baseSync would end up pointing at the one built
	 * later.
	 */
	public BaseSynchronizer(SyncContext context, OperationMethodSync operationMethodSync, PropertyFieldSync propertyFieldSync, AnnotationSync2 annotationSync) {
		super(context);
		this.operationMethodSync = operationMethodSync;
		this.propertyFieldSync = propertyFieldSync;
		this.annotationSync = annotationSync;
		operationMethodSync.baseSync = this;
		propertyFieldSync.baseSync = this;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Arrays.asList(UMLPackage.eINSTANCE.getNamedElement_Name(), UMLPackage.eINSTANCE.getNamedElement_Visibility(), UMLPackage.eINSTANCE.getClassifier_IsAbstract());
	}

	/**
	 * Each call fetches the type declaration from the unit again. For a unit declaring public
	 * abstract class Shape, Name gives Shape, Visibility gives PUBLIC_LITERAL through
	 * BodyDeclarationMapper.getVisibility, and IsAbstract gives true. Any feature outside
	 * getFeatures is rejected with IllegalArgumentException.
	 */
	@Override
	protected Object getTypeValue(EStructuralFeature feature, CompilationUnit unit) {
		TypeDeclaration type = AstHelper.getTypeDeclaration(unit);
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Name())
			return type.getName().getIdentifier();
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Visibility())
			return BodyDeclarationMapper.getVisibility(type.getModifiers());
		if (feature == UMLPackage.eINSTANCE.getClassifier_IsAbstract())
			return Modifier.isAbstract(type.getModifiers());
		throw new IllegalArgumentException(String.valueOf(feature));
	}

	/**
	 * The feature sync runs first. The annotation result for the type declaration is then added to
	 * the same SyncResult, so the caller gets both in one result.
	 */
	protected SyncResult syncInterface(T type, CompilationUnit unit) throws CodeSyncException {
		SyncResult result = synchronize(type, unit);
		result.add(annotationSync.sync(type.getEAnnotations(), AstHelper.getAnnotations(AstHelper.getTypeDeclaration(unit))));
		return result;
	}
}
