/*
 * Exercises the code-sync contribution through a small test definition and through the view
 * adapters it attaches to notation nodes. Registration is expected to fail partway, yet the test
 * still finds the actions registered, the metamodel root class in ProviderRegistry, the sync
 * actions among the initialize contributions and a working adapter factory. The view tests set a
 * node's details to null and then change one feature at a time, so a restored label shows which
 * features make an adapter refresh. Static flags on CodeSyncException and MetamodelChangeAdapter
 * are reset in finally because all tests share them.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.ProviderRegistry;
import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.codesync.action.RegisterAction;
import com.elrovik.flower.mp.metamodel.codesync.action.RemoveAction;
import com.elrovik.flower.mp.metamodel.codesync.action.ReplaceAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SyncAllAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SyncNodeAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SyncSelectedAction;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProvider;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

class CodeSyncContributionTest {

	/**
	 * Uses its own file extension and lists only the code-sync contribution as provider; register
	 * is overridden so the test in this package may call it.
	 */
	static class Definition extends FlowerDefinition {
		protected void initialize() {
			fileExtension = "cstest";
			providers.add(CodeSyncContribution.INSTANCE);
		}

		protected void register() {
			super.register();
		}
	}

	@Test
	void theCodeSyncContributionRegistersWithADefinition() {
		Definition definition = new Definition();
		// the actions register; the three view types are emptied strings, so the second collides
		assertThrows(IllegalArgumentException.class, definition::register);
		// Actions registered before the failure stay, each found under its class name.
		for (Class<?> action : List.of(SyncAllAction.class, SyncSelectedAction.class, SyncNodeAction.class))
			assertInstanceOf(action, definition.getActionsById().get(action.getName()));
		assertSame(CodeSyncMetamodelPackage.eINSTANCE.getRootClass(), ProviderRegistry.metamodelPackage);
		List<Class<?>> roots = new ArrayList<Class<?>>();
		// Collects the class of each initialize contribution so the register, replace and remove
		// actions can be looked up among them.
		for (FlowerContribution contribution : FlowerContributionRepository.INSTANCE.createInitializeCommand().getContributions())
			roots.add(contribution.getClass());
		assertTrue(roots.containsAll(List.of(RegisterAction.class, ReplaceAction.class, RemoveAction.class)));

		// The definition's adapter factory hands out a CodeSyncItemProvider for the code-sync
		// package.
		ComposedAdapterFactory factory = (ComposedAdapterFactory) definition.createAdapterFactory();
		assertInstanceOf(CodeSyncItemProvider.class, factory.getFactoryForType(CodeSyncMetamodelPackage.eINSTANCE));
	}

	/**
	 * Null means the details were cleared and no refresh has rebuilt them since.
	 */
	static String label(Node view) {
		return view.getViewDetails() == null ? null : ((LabelViewDetails) view.getViewDetails()).label;
	}

	@Test
	void viewsRefreshWhenAWatchedSyncFlagChanges() {
		SynchronizedClass element = CodeSyncFactory.instance.createSynchronizedClass();
		element.setName("Shape");
		Node view = NotationFactory.eINSTANCE.createNode();
		view.setRefElement(element);
		// Creating the adapter sets the label at once from the element name.
		new ViewDescriptor(CodeSyncContribution.INSTANCE, "cstest", 0, MetamodelChangeAdapter.class).createViewAdapter(view);
		assertEquals("Shape", label(view));

		view.setViewDetails(null);
		// Neither the key nor the owner element makes this adapter refresh, so the details stay
		// null.
		element.eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__KEY, "k");
		element.eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__OWNER_ELEMENT, element);
		assertNull(label(view));
		// The marked flag does, and the label is rebuilt.
		element.eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__MARKED, true);
		assertEquals("Shape", label(view));

		// the adapter of the second view type also watches the owner element
		Node second = NotationFactory.eINSTANCE.createNode();
		second.setRefElement(element);
		new NodeUtil(0).createViewAdapter(second);
		// Cleared after creation so only the owner-element change below can restore the label.
		second.setViewDetails(null);
		element.eSet(CodeSyncFeatures.CODE_SYNC_ELEMENT__OWNER_ELEMENT, null);
		assertEquals("Shape", label(second));
	}

	@Test
	void aNotificationDuringASyncLeavesTheSuspensionAlone() {
		SynchronizedClass element = CodeSyncFactory.instance.createSynchronizedClass();
		Node view = NotationFactory.eINSTANCE.createNode();
		view.setRefElement(element);
		new ViewDescriptor(CodeSyncContribution.INSTANCE, "cstest", 0, ToggleSyncDescriptor.class).createViewAdapter(view);
		// While busy is set, a name change reaching this adapter must not turn suspension on.
		CodeSyncException.busy = true;
		try {
			element.setName("Shape");
			assertFalse(MetamodelChangeAdapter.suspended);
		} finally {
			// Both static flags are reset so later tests start neither busy nor suspended.
			CodeSyncException.busy = false;
			MetamodelChangeAdapter.suspended = false;
		}
	}
}
