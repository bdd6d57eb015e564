/*
 * Synchronizes a UML Interface with the type declaration in a Java compilation unit. After the
 * base synchronizer's own pass, it runs three list syncs in turn: attributes against fields,
 * operations against methods, and generalizations against super-interface types. Each result is
 * merged into the one that is returned. The constructor links the generalization helper back to
 * this instance so the helper can reach it during sync.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

public class InterfaceSync extends BaseSynchronizer<Interface> {

	public InterfaceSync(SyncContext ctx, PropertyFieldSync propertyFieldSync, OperationMethodSync operationMethodSync, AnnotationSync2 annotationSync, GeneralizationSynchronizer interfaceHelper) {
		super(ctx, operationMethodSync, propertyFieldSync, annotationSync);
		this.interfaceHelper = interfaceHelper;
		this.interfaceHelper.interfaceSync = this;
	}

	/**
	 * Handles the extended interfaces. After construction, its interfaceSync field points back to
	 * this instance.
	 */
	private GeneralizationSynchronizer interfaceHelper;
	
	@Override
	protected SyncResult syncInterface(Interface mappedInterface, CompilationUnit compilationUnit) throws CodeSyncException {
		// The base pass runs first, and its result collects the three results added below.
		SyncResult addedElements = super.syncInterface(mappedInterface, compilationUnit);
		// fields
		List<Property> declaredAttributes = mappedInterface.getOwnedAttributes();
		// getFields returns an array. Arrays.asList wraps it as a fixed-size list for the sync
		// call.
		List<FieldDeclaration> fieldDeclarations = Arrays.asList(AstHelper.getTypeDeclaration(compilationUnit).getFields());
		addedElements.add(propertyFieldSync.sync(declaredAttributes, fieldDeclarations));
		// methods
		List<Operation> declaredMethods = mappedInterface.getOwnedOperations();
		List<MethodDeclaration> methodDeclarations = Arrays.asList(AstHelper.getTypeDeclaration(compilationUnit).getMethods());
		addedElements.add(operationMethodSync.sync(declaredMethods, methodDeclarations));
		// extended interfaces
		List<Generalization> extended = mappedInterface.getGeneralizations();
		// This is the JDT node's own live super-interface list, not an array copy, so edits made
		// through it change the declaration.
		List<Type> superInterfaces = AstHelper.getTypeDeclaration(compilationUnit).superInterfaceTypes();
		addedElements.add(this.interfaceHelper.sync(extended, superInterfaces));
		return addedElements;		
	}
}
