/*
 * Runs the code-sync actions on a model with three node types, src, test and lib, where lib is
 * flagged syncExcluded. open() registers a feature cache whose synchronize only records each
 * package=folder pair and the partial flag, and loads the model through an AdapterProvider. run()
 * clears the record, runs an action and waits for the manager's code-sync job before the record is
 * read. The tests check which roots each sync action sends, that remove and register switch
 * exclusion through the command stack, element and association creation, and two handlers'
 * selection checks.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.eclipse.part.MoveNodeHandler;
import com.elrovik.flower.mp.eclipse.part.SyncCommandHandler;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;

class CodeSyncActionsTest {

	/**
	 * synced is cleared by each run, while partial is never cleared, so its indexes count every
	 * synchronize call made during one test.
	 */
	final List<String> synced = new ArrayList<String>();
	final List<Boolean> partial = new ArrayList<Boolean>();
	final Model model = UMLFactory.eINSTANCE.createModel();
	/**
	 * Field initializers run in declaration order. model must stay declared above these fields
	 * because nodeType adds each new node type to it.
	 */
	final CodeSyncNodeType src = nodeType("src"), test = nodeType("test"), excluded = nodeType("lib");

	CodeSyncNodeType nodeType(String name) {
		CodeSyncNodeType nodeType = CodeSyncFactory.instance.createCodeSyncNodeType();
		nodeType.setName(name);
		model.getPackagedElements().add(nodeType);
		return nodeType;
	}

	AdapterProvider open() throws Exception {
		AbstractFeatureCache cache = new AbstractFeatureCache() {
			protected void init() {
			}

			// Called once per sync with all chosen packages. Each package is paired with the
			// folder at the same index, and one partial flag is recorded per call.
			public void synchronize(List<Package> packages, List<IFolder> folders, boolean partialSync) {
				for (int i = 0; i < packages.size(); i++)
					synced.add(packages.get(i).getName() + "=" + folders.get(i).getName());
				partial.add(partialSync);
			}

			public AdapterFactory getAdapterFactory() {
				return new AdapterFactoryImpl();
			}

			public Object getValue(EditingDomain domain) {
				return null;
			}

			public void setValue(EditingDomain domain, Object v) {
			}
		};
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		definition.getProviders().add(cache);
		// lib is marked excluded through its syncExcluded feature, looked up by name on its
		// EClass, before the provider loads the model.
		excluded.eSet(excluded.eClass().getEStructuralFeature("syncExcluded"), true);
		return new AdapterProvider(definition, (IFile) resource(IFile.class, new File("project", "m.uml")), false) {
			// Returns a resource holding the in-memory model, so the m.uml file is never read.
			protected Resource loadResource(URI uri) {
				Resource resource = new ResourceImpl(uri);
				getResourceSet().getResources().add(resource);
				resource.getContents().add(model);
				return resource;
			}
		};
	}

	List<String> run(Runnable action) throws Exception {
		synced.clear();
		action.run();
		// Joining the background job makes sure synchronize has finished filling synced before it
		// is returned.
		CodeSyncManager.INSTANCE.getCodeSyncJob().join();
		return synced;
	}

	@Test
	void theFlexSyncActionsRunTheLanguageCachesOnTheirCodeSyncRoots() throws Exception {
		open();
		Class nested = src.createOwnedClass("A", false);
		// SyncAll started from a class nested in src syncs every root that is not excluded, src
		// and test. Each folder has the same name as its package.
		assertEquals(List.of("src=src", "test=test"), run(() -> new SyncAllAction().run(List.of(nested))));
		// SyncNode syncs only the root that contains the selected element.
		assertEquals(List.of("src=src"), run(() -> new SyncNodeAction().run(List.of(nested))));
		// SyncSelected keeps the selected roots that are not excluded. The nested class does not
		// pull in its own root src.
		assertEquals(List.of("test=test"), run(() -> new SyncSelectedAction().run(List.of(test, excluded, nested))));
		assertEquals(List.of(), run(() -> new SyncSelectedAction().run(List.of(excluded))));
		// There are three flags for four runs, so selecting only the excluded root never calls
		// synchronize at all. Each call that did happen was partial.
		assertEquals(List.of(true, true, true), partial);
		assertEquals(List.of("src=src"), run(() -> new ReplaceAction().run(List.of(src, excluded))));
		// ReplaceAction's call is the fourth recorded one and is a full, non-partial sync. It also
		// skips the excluded root.
		assertFalse(partial.get(3));
	}

	@Test
	void removeAndRegisterTakeRootsOutOfTheCodeSyncAndBackThroughTheCommandStack() throws Exception {
		AdapterProvider provider = open();
		new RemoveAction().run(List.of(src, test));
		assertTrue(src.isSyncExcluded() && test.isSyncExcluded());
		new RegisterAction().run(List.of(src));
		assertFalse(src.isSyncExcluded());
		// Undo reverts only the last command, the register, so src is excluded again while test
		// stays excluded.
		provider.getCommandStack().undo();
		assertTrue(src.isSyncExcluded());
		// Register is offered for a code-sync node type but not for the model itself.
		assertTrue(new RegisterAction().isVisible(List.of(src)) && !new RegisterAction().isVisible(List.of(model)));
	}

	@Test
	void aNewCodeSyncElementGoesIntoTheFirstChangeableContainmentThatTakesIt() throws Exception {
		open();
		Class a = src.createOwnedClass("A", false);
		// The anonymous action only supplies the new element. Since A has no operations yet, the
		// test expects the new CodeSyncOperation at index 0 of A's owned operations.
		new AbstractCodeSyncAction() {
			protected Element createElement() {
				return CodeSyncFactory.instance.createCodeSyncOperation();
			}
		}.run(List.of(a));
		assertInstanceOf(CodeSyncOperation.class, a.getOwnedOperations().get(0));
	}

	@Test
	void aCodeSyncPropertyBecomesAMemberEndOfANewAssociation() throws Exception {
		AdapterProvider provider = open();
		Class a = src.createOwnedClass("A", false), b = src.createOwnedClass("B", false);
		AssociationSynchronizer property = CodeSyncFactory.instance.createAssociationSynchronizer();
		property.setName("b");
		property.setType(b);
		a.getOwnedAttributes().add(property);
		// The anonymous subclass overrides nothing, so the base behaviour of the association
		// action is tested.
		AbstractAssociationAction action = new AbstractAssociationAction() {
		};
		assertTrue(action.isVisible(List.of(property)) && action.isEnabled(List.of(property)));
		action.run(List.of(property));
		Association association = property.getAssociation();
		// The new association goes into src, the package of the owning class. Its owned end is
		// typed by A, and its end types are A then B.
		assertSame(src, association.getPackage());
		assertSame(a, association.getOwnedEnds().get(0).getType());
		assertEquals(List.of(a, b), association.getEndTypes());
		// Once the property has an association, the action is no longer enabled for it.
		assertFalse(action.isEnabled(List.of(property)));
		provider.getCommandStack().undo();
		assertNull(property.getAssociation());
	}

	@Test
	void theActionsPageMovesOnlyASelectedNode() {
		// The move handler rejects both a node-type selection and an empty selection.
		assertFalse(new MoveNodeHandler().updateSelection(new StructuredSelection(src)));
		assertFalse(new MoveNodeHandler().updateSelection(StructuredSelection.EMPTY));
	}

	@Test
	void theActionsPageSyncsOnlyASelectionOfCodeSyncElements() {
		assertFalse(new SyncCommandHandler().updateSelection(StructuredSelection.EMPTY));
	}
}
