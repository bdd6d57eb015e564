/*
 * Synchronizes a UML interface with a Java compilation unit: the inherited createSyncResult runs
 * first, then owned attributes, owned operations and generalizations are synchronized against the
 * same root node, in that order, and every result is gathered into one SyncResult. The constructor
 * links the GeneralizationListWriter back to this object through its superTypeSync field.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

public class InterfaceSynchronizer extends AbstractUmlJavaSync<Interface> {
	
	private GeneralizationListWriter memberSync;
	
	public InterfaceSynchronizer(FieldSync fieldSync, MethodSync methodSync, AnnotationSync3<CompilationUnit> annotationSync, GeneralizationListWriter memberSync) {
		// The superclass receives methodSync before fieldSync, the reverse of this constructor's
		// parameter order.
		super(methodSync, fieldSync, annotationSync);
		this.memberSync = memberSync;
		this.memberSync.superTypeSync = this;
	}

	@Override
	protected SyncResult createSyncResult(Interface model, CompilationUnit rootNode) throws CodeSyncException {
		SyncResult result = super.createSyncResult(model, rootNode);
		EList<Property> attributes = model.getOwnedAttributes();
		result.add(attributeSync.synchronize(attributes, rootNode));

		EList<Operation> methods = model.getOwnedOperations();
		result.add(operationSync.synchronize(methods, rootNode));

		EList<Generalization> members = model.getGeneralizations();
		result.add(memberSync.synchronize(members, rootNode));

		return result;
	}
}
