/*
 * Reads a class's parsed type declaration back into its UML Class. After the base interface sync,
 * the fields, methods and super-interface types go to their synchronizers, and the superclass is
 * resolved and reconciled with the class's generalizations. The constructor points the realization
 * synchronizer's context at this instance, which is how InterfaceRealizationSync reaches this
 * object's typeContext.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Reads a class declaration into its class: fields, methods, implemented interfaces and
 * the superclass.
 */
public class ClassSync extends BaseSynchronizer<Class> {

	private InterfaceRealizationSynchronizer realizationSync;

	public ClassSync(SyncContext context, PropertyFieldSync propertyFieldSync, OperationMethodSync operationMethodSync, AnnotationSync2 annotationSync, InterfaceRealizationSynchronizer realizationSync) {
		super(context, operationMethodSync, propertyFieldSync, annotationSync);
		this.realizationSync = realizationSync;
		// Gives the realization synchronizer a link back to this ClassSync, so contract resolution
		// can use this instance's typeContext.
		this.realizationSync.context = this;
	}

	@Override
	protected SyncResult syncInterface(Class type, CompilationUnit unit) throws CodeSyncException {
		SyncResult result = super.syncInterface(type, unit);
		TypeDeclaration declaration = AstHelper.getTypeDeclaration(unit);
		result.add(propertyFieldSync.sync(type.getOwnedAttributes(), Arrays.asList(declaration.getFields())));
		result.add(operationMethodSync.sync(type.getOwnedOperations(), Arrays.asList(declaration.getMethods())));
		result.add(realizationSync.sync(type.getInterfaceRealizations(), declaration.superInterfaceTypes()));
		// A declaration without an extends clause gives null, so the generalization check below
		// treats the class as having no superclass.
		Classifier general = declaration.getSuperclassType() == null ? null
				: (Classifier) CodeSyncUtil.resolveType(declaration.getSuperclassType().toString(), new TypeKindSelector(0), typeContext, type);
		List<Generalization> generalizations = type.getGeneralizations();
		// With no superclass and one generalization in the model, the list is cleared; with a
		// superclass matching the single existing general, nothing changes; with two
		// generalizations where the first matches, size != 1 forces a rebuild to exactly one.
		if (general == null ? !generalizations.isEmpty() : generalizations.size() != 1 || generalizations.get(0).getGeneral() != general) {
			generalizations.clear();
			if (general != null)
				type.createGeneralization(general);
			// A change is recorded only when the generalization list was actually edited.
			result.addChange(UMLPackage.eINSTANCE.getClassifier_Generalization());
		}
		return result;
	}
}
