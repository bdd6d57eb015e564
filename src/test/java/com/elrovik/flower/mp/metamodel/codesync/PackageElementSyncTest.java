/*
 * Builds a model with a plain abstract class PesA at top level, and a code-sync node type whose
 * nested package p holds a non-abstract code-sync class of the same name. It then runs
 * PackageElementSync on the node type through the editing context's command stack. The test
 * expects the code class to take the model class's abstract flag, the result message to name the
 * model class, no error message, and undo to put the flag back.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;

class PackageElementSyncTest {

	private static SynchronizedClass createClass(String name, boolean isAbstract) {
		SynchronizedClass c = CodeSyncFactory.instance.createSynchronizedClass();
		c.setName(name);
		c.setIsAbstract(isAbstract);
		return c;
	}

	@Test
	void theModelIsSynchronizedIntoTheSelectedCodeSyncModels() {
		// initialize is overridden with an empty body, so the only provider is the one added on
		// the next line.
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		// ClassMetamodelIds.INSTANCE is the single provider the editing context is given.
		definition.getProviders().add(ClassMetamodelIds.INSTANCE);
		EditingContext domain = new EditingContext(new ComposedAdapterFactory(), definition);
		Resource resource = new ResourceImpl(URI.createURI("pes.uml"));
		domain.getResourceSet().getResources().add(resource);
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		resource.getContents().add(model);
		CodeSyncNodeType nodeType = CodeSyncFactory.instance.createCodeSyncNodeType();
		model.getPackagedElements().add(nodeType);
		SynchronizedClass code = createClass("PesA", false);
		code.setPayload(nodeType);
		nodeType.createNestedPackage("p").getPackagedElements().add(code);
		// The top-level class is abstract and the code-sync class is not, so code.isAbstract() can
		// only turn true through the sync.
		model.getPackagedElements().add(createClass("PesA", true));

		List<CodeSyncNodeType> selection = Collections.singletonList(nodeType);
		// The same one-element selection is first checked for the action's visibility and then
		// handed to the command.
		assertTrue(new CodeSyncAction().isVisible(selection));
		PackageElementSync command = new PackageElementSync(selection, false);
		domain.getCommandStack().execute(command);
		assertTrue(code.isAbstract());
		// "m::PesA" is the qualified name of the top-level model class, not of the code-sync class
		// nested under the node type.
		assertEquals("m::PesA", command.getResultMessage());
		assertEquals(null, command.getErrorMessage());
		// Undo through the stack must restore the code class's original non-abstract flag.
		domain.getCommandStack().undo();
		assertFalse(code.isAbstract());
	}
}
