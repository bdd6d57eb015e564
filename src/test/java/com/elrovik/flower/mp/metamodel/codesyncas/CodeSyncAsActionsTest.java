/*
 * Runs the ActionScript model actions on small models and checks what each one changes. The run
 * helper passes the selection as a one-element list and ignores an IllegalStateException.
 * inContext places a package in a resource inside a new EditingContext's resource set, for the
 * actions that need the element to have a resource. Each test builds its elements through the
 * model's own create methods and asserts only on the model or diagram afterwards.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.DeleteASViewsAction;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

class CodeSyncAsActionsTest {

	/** Runs the action; only its closing message needs the workbench. */
	static void run(FlowerActionContribution action, Object selected) {
		// Because the exception is caught here, the assertions that follow see whatever the action
		// changed before it threw.
		try {
			action.run(Arrays.asList(selected));
		} catch (IllegalStateException e) {
		}
	}

	static Package inContext(Package pack) {
		// The reflective adapter factory is enough for the editing context, and no second argument
		// is given.
		EditingContext context = new EditingContext(new ComposedAdapterFactory(new ReflectiveItemProviderAdapterFactory()), null);
		ResourceImpl resource = new ResourceImpl(URI.createURI("m.uml"));
		context.getResourceSet().getResources().add(resource);
		// Adding the package to the resource is what gives it an eResource, which the
		// view-deletion test relies on.
		resource.getContents().add(pack);
		return pack;
	}

	@Test
	void commentsAndAnnotationsAreClearedThroughTheWholeTree() {
		// The folder used as the selection is created by this factory method and used as an
		// ASTypeDefinition.
		ASTypeDefinition folder = CodeSyncFactory.INSTANCE.getAttributeFactory();
		Class type = folder.createOwnedClass("C", false);
		type.createOwnedComment().setBody("c");
		type.createOwnedAttribute("f", null).createOwnedComment().setBody("f");
		type.createEAnnotation("a");
		type.createOwnedOperation("m", null, null).createEAnnotation("b");
		// Comments sit on the class and on a nested attribute, so clearing both shows the action
		// walks down from the selected folder.
		run(new ClearCommentsAction(), folder);
		assertTrue(type.getOwnedComments().isEmpty() && type.getOwnedAttribute("f", null).getOwnedComments().isEmpty());
		// The one annotation left on the class shows that clearing comments does not touch
		// annotations.
		assertEquals(1, type.getEAnnotations().size());
		run(new ClearAnnotationsAction(), folder);
		// The annotation on the operation goes too, so annotation clearing also reaches members.
		assertTrue(type.getEAnnotations().isEmpty() && type.getOwnedOperation("m", null, null).getEAnnotations().isEmpty());
	}

	@Test
	void detachingClearsTheOwnerElementsUnderASourceFolder() {
		ASTypeDefinition folder = (ASTypeDefinition) inContext(CodeSyncFactory.INSTANCE.getAttributeFactory());
		Package owner = folder.createNestedPackage("o");
		ASClassifier type = (ASClassifier) folder.createOwnedType("C", CodeSyncAsPackage.INSTANCE.getASClassifier());
		// The owner is a package nested in the same folder.
		type.setOwnerElement(owner);
		// After the action runs, the type has no owner element.
		run(new DetachElementsAction(), folder);
		assertNull(type.getOwnerElement());
	}

	@Test
	void theViewsOfTheFolderAndOfALeafTypeAreDeleted() {
		ASTypeDefinition folder = (ASTypeDefinition) inContext(CodeSyncFactory.INSTANCE.getAttributeFactory());
		Class type = folder.createOwnedClass("C", false);
		Diagram diagram = (Diagram) NotationFactory.eINSTANCE.create(NotationPackage.Literals.DIAGRAM);
		folder.eResource().getContents().add(diagram);
		// One node with the action's view type is added for the folder and one for the class, both
		// in a diagram stored in the folder's resource.
		for (org.eclipse.uml2.uml.Element element : Arrays.asList(folder, type)) {
			Node node = NotationFactory.eINSTANCE.createNode();
			node.setViewType(DeleteASViewsAction.viewType);
			node.setRefElement(element);
			diagram.getPersistentChildren().add(node);
		}
		// This call bypasses the run helper, so any exception would fail the test.
		new DeleteASViewsAction().run(Arrays.asList(folder));
		// Both nodes are removed from the diagram.
		assertTrue(diagram.getPersistentChildren().isEmpty());
	}

	@Test
	void aDataTypeBecomesAnAsClassWithItsMembers() {
		Package pack = inContext(UMLFactory.eINSTANCE.createPackage());
		DataType dataType = pack.createOwnedPrimitiveType("D");
		dataType.createOwnedAttribute("x", null);
		run(new ConvertDataTypeAction(), dataType);
		// The converted type is found by name D and by the ASClassifier metaclass, without
		// creating one if it is missing.
		ASClassifier type = (ASClassifier) pack.getOwnedType("D", false, CodeSyncAsPackage.INSTANCE.getASClassifier(), false);
		// The attribute x of the primitive type comes across as the first attribute of the new
		// class.
		assertEquals("x", type.getOwnedAttributes().get(0).getName());
	}
}
