/*
 * Checks what the CodeSyncAsPackage2 and CodeSyncJavaPackage2 contributors add: actions, adapter
 * factories, menu contributions, view descriptors, CodeSyncRegistry describers and metamodel
 * syncs. Several assertions read shared singletons such as FlowerContributionRepository.INSTANCE,
 * so what they see includes any registration done earlier in the same run.
 */
package com.elrovik.flower.mediaprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRegistry;
import com.elrovik.flower.mp.metamodel.codesync.MetamodelSyncRegistry;
import com.elrovik.flower.mp.metamodel.codesyncas.AbstractMetamodelSync;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncViewDescriptor;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigStrings;
import com.elrovik.flower.mp.metamodel.codesyncas.ElementViewDescriptor;
import com.elrovik.flower.mp.metamodel.codesyncas.OperationSignatureFormatter;
import com.elrovik.flower.mp.metamodel.codesyncas.QualifiedKeyBuilder;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CreateAssociationForASPropertyAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.DeleteASViewsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.SyncSecondMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage2;
import com.elrovik.flower.mp.metamodel.codesyncjava.JavaAdapterFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

class DefinitionContributorsTest {

	/**
	 * A test definition whose providers are CodeSyncAsPackage2 and then CodeSyncJavaPackage2,
	 * under the file extension "deftest".
	 */
	static class Definition extends FlowerDefinition {
		@Override
		protected void initialize() {
			fileExtension = "deftest";
			providers.add(CodeSyncAsPackage2.INSTANCE);
			providers.add(CodeSyncJavaPackage2.INSTANCE);
		}
	}

	@Test
	void codeSyncContributorsJoinTheDefinition() {
		Definition definition = new Definition();
		// the actions register; the view types are emptied strings, so the second one collides
		assertThrows(IllegalArgumentException.class, definition::register);
		// Even though register throws, the action is still expected to be found by its class name.
		assertInstanceOf(DeleteASViewsAction.class, definition.getActionsById().get(DeleteASViewsAction.class.getName()));

		// The created factory is composed, and the Java package must map to a JavaAdapterFactory.
		ComposedAdapterFactory factory = (ComposedAdapterFactory) definition.createAdapterFactory();
		assertInstanceOf(JavaAdapterFactory.class, factory.getFactoryForType(CodeSyncJavaPackage.eINSTANCE));

		// Keeps the last SyncSecondMenuContribution found; the test expects 4 sub-contributions
		// under it, and a missing menu fails with NullPointerException.
		FlowerMenuContribution menu = null;
		for (FlowerContribution contribution : FlowerContributionRepository.INSTANCE.createInitializeCommand().getContributions())
			if (contribution instanceof SyncSecondMenuContribution)
				menu = (FlowerMenuContribution) contribution;
		assertEquals(4, menu.getSubContributions().size());
		assertTrue(CodeSyncAsPackage2.isCodeSyncEnabled());
	}

	@Test
	void theAsContributorRegistersItsViewsProvidersAndContributions() {
		List<ViewDescriptor> views = CodeSyncAsPackage2.INSTANCE.getViewDescriptors();
		// Eight view descriptors are expected, with the element descriptor at position 6 and the
		// code-sync one at 7, so adding a descriptor before them shifts these indices.
		assertEquals(8, views.size());
		assertInstanceOf(ElementViewDescriptor.class, views.get(6));
		assertInstanceOf(CodeSyncViewDescriptor.class, views.get(7));

		Operation operation = UMLFactory.eINSTANCE.createOperation();
		operation.setName("run");
		// Describing an Operation named "run" with the formatter must produce text that contains
		// "run"; the other two describers get null and must still return a non-empty string.
		assertTrue(CodeSyncRegistry.instance.describe(operation, OperationSignatureFormatter.class.getName()).contains("run"));
		assertNotEquals("", CodeSyncRegistry.instance.describe(null, ConfigStrings.class.getName()));
		assertNotEquals("", CodeSyncRegistry.instance.describe(null, QualifiedKeyBuilder.class.getName()));

		List<Class<?>> roots = new ArrayList<Class<?>>();
		List<Object> metamodels = new ArrayList<Object>();
		// Collects every contribution's class and, from each AbstractMetamodelSync, its supported
		// metamodels in order. The expected list holds exactly METAMODEL then SUPPORTED_METAMODEL,
		// so a second metamodel sync contributing metamodels would fail the check.
		for (FlowerContribution contribution : FlowerContributionRepository.INSTANCE.createInitializeCommand().getContributions()) {
			roots.add(contribution.getClass());
			if (contribution instanceof AbstractMetamodelSync)
				metamodels.addAll(((AbstractMetamodelSync) contribution).getSupportMetamodels());
		}
		assertTrue(roots.contains(CreateAssociationForASPropertyAction.class));
		assertEquals(List.of(CodeSyncAsPackage2.METAMODEL, CodeSyncAsPackage2.SUPPORTED_METAMODEL), metamodels);
		assertFalse(MetamodelSyncRegistry.instance.getLabels().isEmpty());
	}
}
