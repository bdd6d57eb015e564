/*
 * Runs at workbench startup and fills the shared contribution repository. earlyStartup first
 * registers the element types that contributions can target, then registers a context menu
 * contribution with cut, copy, paste, delete, undo and redo children.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.ElementRelations;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.ui.IStartup;

public class FlowerPlatformActionsContributor implements IStartup {
	
	public void earlyStartup() {
		registerEcoreTypes();
		registerContributions();
	}
	
	/** Registers the ecore, notation and resource types. */
	protected void registerEcoreTypes() {
		// The Ecore and notation models are registered through their package objects, while the
		// workspace resource interfaces and the flower wrapper and relation classes below are
		// registered one type at a time.
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(EcorePackage.eINSTANCE);
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(NotationPackage.eINSTANCE);
		FlowerContributionRepository.INSTANCE.registerType(IResource.class);
		FlowerContributionRepository.INSTANCE.registerType(IFile.class);
		FlowerContributionRepository.INSTANCE.registerType(IProject.class);
		FlowerContributionRepository.INSTANCE.registerType(IFolder.class);
		FlowerContributionRepository.INSTANCE.registerType(IWorkspaceRoot.class);
		FlowerContributionRepository.INSTANCE.registerType(ElementRelations.class);
		FlowerContributionRepository.INSTANCE.registerType(FlowerElementWrapper.class);
	}
	
	public static final String resourceKey3 = "".intern();
	public static final String resourceKey1 = "".intern();
	public static final String resourceKey4 = "".intern();
	public static final String resourceKey2 = "".intern();
	public static final String resourceKey5 = "".intern();
	
	/** Registers the context menu contribution and its child contributions. */
	protected void registerContributions() {
		ContextMenuContribution selectionContribution = new ContextMenuContribution();
		
		// This contribution is registered with a null parent. The six calls below pass this same
		// instance as their parent, adding cut, copy, paste, delete, undo and redo in that order.
		FlowerContributionRepository.INSTANCE.registerContribution(null, selectionContribution);
		FlowerContributionRepository.INSTANCE.registerContribution(selectionContribution, new CutContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(selectionContribution, new CopyContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(selectionContribution, new PasteContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(selectionContribution, new DeleteContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(selectionContribution, new UndoContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(selectionContribution, new RedoContribution());
	}

}
