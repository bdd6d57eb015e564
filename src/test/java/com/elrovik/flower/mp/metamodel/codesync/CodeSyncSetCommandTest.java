/*
 * Checks that a CodeSyncSetCommand wrapping a plain SetCommand applies the new name and also
 * records it as a pending feature-map entry under the feature's name. Undoing it restores the old
 * name and leaves no entry.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

class CodeSyncSetCommandTest {

	@Test
	void aWrappedSetKeepsTheNewValuePendingForTheNextRun() {
		EditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());
		SynchronizedClass element = CodeSyncFactory.instance.createSynchronizedClass();
		element.setName("A");
		// The inner SetCommand gets the same owner, feature and value as the wrapper, and is
		// handed to the wrapper as its last argument.
		SetCommand set = new SetCommand(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, "B");
		domain.getCommandStack().execute(new CodeSyncSetCommand(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, "B", set));

		assertEquals("B", element.getName());
		assertEquals("B", element.getFeatureMap().get("name").getValue());
		domain.getCommandStack().undo();
		assertEquals("A", element.getName());
		// No entry is left after undo, so an undone edit is not written out on a later code-sync
		// run.
		assertNull(element.getFeatureMap().get("name"));
	}
}
