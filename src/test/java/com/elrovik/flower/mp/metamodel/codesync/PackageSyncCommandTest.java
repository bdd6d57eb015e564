/*
 * Runs PackageSyncCommand on one named code-sync node type. It checks that the node type's nested
 * package p and class A are recreated at the model's top level, and that ModelCommand marks tell
 * created elements from the synced source. Undo must remove the created package again. A second,
 * unnamed node type is added to the model but left out of the selection.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.EditingContext;

class PackageSyncCommandTest {

	/**
	 * Reads the kind of the Mark adapter the command attached, found by the ModelCommand.class
	 * type. If an element has no such adapter, getExistingAdapter returns null and reading kind
	 * throws a NullPointerException, which fails the test.
	 */
	private static int mark(EObject element) {
		return ((ModelCommand.Mark) EcoreUtil.getExistingAdapter(element, ModelCommand.class)).kind;
	}

	@Test
	void theCodeSyncPackagesAreMergedIntoTheModel() {
		EditingContext domain = new EditingContext(new ComposedAdapterFactory(), null);
		Resource resource = new ResourceImpl(URI.createURI("test.uml"));
		domain.getResourceSet().getResources().add(resource);
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		resource.getContents().add(model);
		CodeSyncNodeType nodeType = CodeSyncFactory.instance.createCodeSyncNodeType();
		nodeType.setName("java");
		model.getPackagedElements().add(nodeType);
		// This unnamed node type is not in the selection, so its contents must not be merged.
		model.getPackagedElements().add(CodeSyncFactory.instance.createCodeSyncNodeType());
		Package p = nodeType.createNestedPackage("p");
		SynchronizedClass a = CodeSyncFactory.instance.createSynchronizedClass();
		a.setName("A");
		// The flag is set on the source class so the merge can be seen to carry attribute values,
		// not just names.
		a.setIsAbstract(true);
		p.getPackagedElements().add(a);

		PackageSyncCommand command = new PackageSyncCommand(Collections.singletonList(nodeType), false);
		domain.getCommandStack().execute(command);

		Package created = model.getNestedPackage("p");
		SynchronizedClass merged = (SynchronizedClass) created.getPackagedElement("A");
		assertTrue(merged.isAbstract());
		// Both the new package and the new class carry the CREATED mark, while the selected source
		// node type is marked SYNCED.
		assertEquals(ModelCommand.CREATED, mark(created));
		assertEquals(ModelCommand.CREATED, mark(merged));
		assertEquals(ModelCommand.SYNCED, mark(nodeType));
		// The message is the source class's qualified path through the node type, m::java::p::A,
		// not the path of the copy.
		assertEquals("m::java::p::A", command.getResultMessage());
		domain.getCommandStack().undo();
		// Undo removes the package that the command created at top level.
		assertEquals(null, model.getNestedPackage("p"));
	}
}
