package com.elrovik.flower.mediaprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.action.DeleteASViewsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.SyncSecondMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage2;
import com.elrovik.flower.mp.metamodel.codesyncjava.JavaAdapterFactory;

class DefinitionContributorsTest {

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
		assertInstanceOf(DeleteASViewsAction.class, definition.getActionsById().get(DeleteASViewsAction.class.getName()));

		ComposedAdapterFactory factory = (ComposedAdapterFactory) definition.createAdapterFactory();
		assertInstanceOf(JavaAdapterFactory.class, factory.getFactoryForType(CodeSyncJavaPackage.eINSTANCE));

		FlowerMenuContribution menu = null;
		for (FlowerContribution contribution : FlowerContributionRepository.INSTANCE.createInitializeCommand().getContributions())
			if (contribution instanceof SyncSecondMenuContribution)
				menu = (FlowerMenuContribution) contribution;
		assertEquals(4, menu.getSubContributions().size());
		assertTrue(CodeSyncAsPackage2.isCodeSyncEnabled());
	}
}
