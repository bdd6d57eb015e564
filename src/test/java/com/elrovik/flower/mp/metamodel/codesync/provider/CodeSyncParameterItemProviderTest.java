/*
 * Checks the parameter item provider. Its label is the parameter's name. Handling a change on an
 * operation whose parameters are named a, a and b puts an error on each of the two a parameters
 * but not on b, so the overall severity becomes ERROR.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.QueryBuilder;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncParameter;

class CodeSyncParameterItemProviderTest {

	@Test
	void parametersOfTheSameNameAreBothReportedAsErrors() {
		Operation operation = UMLFactory.eINSTANCE.createOperation();
		operation.setName("op");
		CodeSyncParameter[] parameters = new CodeSyncParameter[3];
		for (int i = 0; i < 3; i++) {
			parameters[i] = CodeSyncFactory.instance.createCodeSyncParameter();
			// Indexes 0 and 1 are named "a" and index 2 is named "b", which gives exactly one
			// duplicated name.
			parameters[i].setName(i < 2 ? "a" : "b");
			operation.getOwnedParameters().add(parameters[i]);
		}
		// The cast assumes the factory adapts a CodeSyncParameter to a
		// CodeSyncParameterItemProvider for the label interface.
		CodeSyncParameterItemProvider provider = (CodeSyncParameterItemProvider) new CodeSyncItemProvider().adapt(parameters[2], IItemLabelProvider.class);
		assertEquals("b", provider.getText(parameters[2]));

		ChangeContext context = new ChangeContext(new CompoundCommand());
		// The change is reported on the owning operation with two empty sets, and diagnostics for
		// all its parameters are gathered into the context.
		provider.handleElementChange(context, operation, Collections.emptySet(), Collections.emptySet());
		// The cast gives access to containsDiagnostic, which looks for a diagnostic by element,
		// severity and code.
		QueryBuilder diagnostics = (QueryBuilder) context.getDiagnostics();
		assertTrue(diagnostics.containsDiagnostic(parameters[0], Diagnostic.ERROR, 6));
		assertTrue(diagnostics.containsDiagnostic(parameters[1], Diagnostic.ERROR, 6));
		assertFalse(diagnostics.containsDiagnostic(parameters[2], Diagnostic.ERROR, 6));
		// The duplicate errors raise the context's overall severity to ERROR.
		assertEquals(Diagnostic.ERROR, diagnostics.getSeverity());
	}
}
