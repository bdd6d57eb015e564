/*
 * Exercises FlowerContributionRepository from registration to the description sent to Flex. Types
 * are registered in order, and contributions are attached under a parent menu. The test then
 * checks the repository's id map, the menu's children and the initialize command. Last, it checks
 * how an action's visibility rules react to the classes and number of selected elements.
 */
package com.elrovik.flower.mp.contributions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;

public class FlowerContributionRepositoryTest {

	@Test
	public void registersContributionsAndTypesAndDescribesThemForFlex() {
		FlowerContributionRepository repository = new FlowerContributionRepository();
		// Registration order fixes the type ids: IResource gets 0, IFile 1, and each Ecore
		// classifier 2 plus its index in the package, which the id calculations below rely on.
		repository.registerType(IResource.class);
		repository.registerType(IFile.class);
		repository.registerTypesFromEPackage(EcorePackage.eINSTANCE);
		FlowerMenuContribution menu = new FlowerMenuContribution();
		// The instance initializer sets the protected sortIndex to 2 and limits the action to a
		// single selected EClass.
		FlowerActionContribution action = new FlowerActionContribution() {
			{
				sortIndex = 2;
				getClassesVisibility().add(EClass.class);
				setMultipleSelectionVisibility(false);
			}
		};
		UndoContribution undo = new UndoContribution();
		repository.registerContribution(null, menu);
		repository.registerContribution(menu, action);
		repository.registerContribution(menu, undo);

		// The action is looked up by its own getContributionId, while undo is expected under its
		// class name.
		assertSame(action, repository.getContributionIdToContributionMap().get(action.getContributionId()));
		assertSame(undo, repository.getContributionIdToContributionMap().get(UndoContribution.class.getName()));
		// Undo is expected first in the menu although it was registered after action.
		assertEquals(Arrays.asList(undo, action), menu.getSubContributions());

		InitializeFlexFlowerContributionRepositoryCommand command = repository.createInitializeCommand();
		// Only the menu, registered with a null parent, appears among the command's top-level
		// contributions.
		assertEquals(Collections.singletonList(menu), command.getContributions());
		List<List<Integer>> inheritanceMap = command.getInheritanceMap();
		// Each inheritance list holds supertype ids: IFile (1) lists IResource (0), but IResource
		// does not list IFile.
		assertTrue(inheritanceMap.get(1).contains(0));
		assertFalse(inheritanceMap.get(0).contains(1));
		// For example, if ECLASS sat at index 5 among the Ecore classifiers, its id would be 7,
		// and that list must contain the id of EModelElement.
		int eClassId = 2 + EcorePackage.eINSTANCE.getEClassifiers().indexOf(EcorePackage.Literals.ECLASS);
		int eModelElementId = 2 + EcorePackage.eINSTANCE.getEClassifiers().indexOf(EcorePackage.Literals.EMODEL_ELEMENT);
		assertTrue(inheritanceMap.get(eClassId).contains(eModelElementId));

		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		// Visible for one EClass; hidden for two elements and for an EPackage.
		assertTrue(action.isVisible(Collections.singletonList(eClass)));
		assertFalse(action.isVisible(Arrays.asList(eClass, eClass)));
		assertFalse(action.isVisible(Collections.singletonList(EcoreFactory.eINSTANCE.createEPackage())));
		// With strict type id checking, an EPackage stays hidden even after EModelElement, one of
		// its supertypes, is added to the visibility classes.
		action.setStrictTypeIdCheck(true);
		action.getClassesVisibility().add(EModelElement.class);
		assertFalse(action.isVisible(Collections.singletonList(EcoreFactory.eINSTANCE.createEPackage())));
	}
}
