/*
 * Checks that CodeSyncAsContainerItemProvider answers a name SetCommand on an interface
 * realization with a CodeSyncSetCommand. Running that command through the editing domain's command
 * stack must still set the name.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.InterfaceRealizationNode;

class CodeSyncAsContainerItemProviderTest {

	@Test
	void renameOfAnAsRealizationIsRecordedByTheCodeSync() {
		// The same CodeSyncItemProvider is used both as the domain's adapter factory and as the
		// provider's factory.
		CodeSyncItemProvider factory = new CodeSyncItemProvider();
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
		// The realization is created from the metaclass at index CLASSIFIER_9 of the package's
		// classifier list.
		InterfaceRealizationNode realization = (InterfaceRealizationNode) CodeSyncFactory.INSTANCE.create((EClass) CodeSyncAsPackage.eINSTANCE.getEClassifiers().get(CodeSyncAsPackage.CLASSIFIER_9));
		CodeSyncAsContainerItemProvider provider = new CodeSyncAsContainerItemProvider(factory);

		Command command = provider.createCommand(realization, domain, SetCommand.class, new CommandParameter(realization, UMLPackage.Literals.NAMED_ELEMENT__NAME, "R"));
		// The command's type is checked before it runs. Running it through the stack then shows
		// that the returned command still performs the set.
		assertTrue(command instanceof CodeSyncSetCommand);
		domain.getCommandStack().execute(command);
		assertEquals("R", realization.getName());
	}
}
