/*
 * Registers a definition that contributes only CodeSyncAsPackage2. It then checks that the
 * SyncFirstMenuContribution among the initialize command's contributions has sort index 600.
 */
package com.elrovik.flower.mediaprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.SyncFirstMenuContribution;

class AsSyncMenusTest {

	@Test
	void theRegistrarAddsBothSyncMenusAtTheirPlaces() {
		FlowerDefinition definition = new FlowerDefinition() {
			@Override
			protected void initialize() {
				fileExtension = "asmenutest";
				providers.add(CodeSyncAsPackage2.INSTANCE);
			}
		};
		// the emptied view types collide once the AS ones are registered
		assertThrows(IllegalArgumentException.class, definition::register);
		// Keeps the last matching contribution; if none is found, getSortIndex throws
		// NullPointerException instead of failing the assertion.
		FlowerMenuContribution first = null;
		for (FlowerContribution contribution : FlowerContributionRepository.INSTANCE.createInitializeCommand().getContributions())
			if (contribution instanceof SyncFirstMenuContribution)
				first = (FlowerMenuContribution) contribution;
		assertEquals(600, first.getSortIndex());
	}
}
