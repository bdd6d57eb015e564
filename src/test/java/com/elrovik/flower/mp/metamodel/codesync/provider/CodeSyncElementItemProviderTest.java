/*
 * Checks that the code-sync item provider factory adapts a SynchronizedClass and a
 * CodeSyncInterface to their own item providers. A set command created through the editing domain
 * for either element comes back as a CodeSyncSetCommand, and executing the class's command still
 * sets the name.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

class CodeSyncElementItemProviderTest {

	@Test
	void setCommandsOfClassesAndInterfacesAreWrapped() {
		CodeSyncItemProvider factory = new CodeSyncItemProvider();
		// The factory is the domain's adapter factory, so createCommand goes through the item
		// providers it adapts.
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
		SynchronizedClass type = CodeSyncFactory.instance.createSynchronizedClass();
		CodeSyncInterface contract = CodeSyncFactory.instance.createCodeSyncInterface();
		// IEditingDomainItemProvider is the adapter type the domain uses to create commands, so it
		// is the one checked here.
		assertTrue(factory.adapt(type, IEditingDomainItemProvider.class) instanceof CodeSyncElementItemProvider);
		assertTrue(factory.adapt(contract, IEditingDomainItemProvider.class) instanceof CodeSyncInterfaceItemProvider);

		Command command = domain.createCommand(SetCommand.class, new CommandParameter(type, UMLPackage.Literals.NAMED_ELEMENT__NAME, "A"));
		assertTrue(command instanceof CodeSyncSetCommand);
		// Wrapping must keep ordinary set behaviour: once executed, the name is set on the
		// element.
		domain.getCommandStack().execute(command);
		assertEquals("A", type.getName());
		// The interface's command is only checked for its type and is never executed.
		assertTrue(domain.createCommand(SetCommand.class, new CommandParameter(contract, UMLPackage.Literals.NAMED_ELEMENT__NAME, "I")) instanceof CodeSyncSetCommand);
	}
}
