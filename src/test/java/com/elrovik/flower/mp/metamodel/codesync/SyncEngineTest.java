/*
 * Tests the two directions of the code-sync engine with small subclasses. MethodSync reads a list
 * of method names into a class's operations; MapSync and OperationWriter write operation features
 * into a map. Reading matches operations by key, puts them into code order, creates operations for
 * new names, and removes unmatched ones unless they carry a pending entry in their feature map.
 * Writing copies only the features that have a pending entry. Cache joins both passes: its sync
 * context's generateCode reads, its updateCode writes, and after a run the pending entries are
 * gone.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

class SyncEngineTest {

	/** Reads method names into the operations of a class. */
	static class MethodSync extends AbstractCodeSync<Operation, String> {
		/**
		 * Each MethodSync gets its own new SyncContext.
		 */
		MethodSync() {
			super(new SyncContext());
		}
		/**
		 * The choice among candidates is left to lookup, which is given the factory and the
		 * operation feature. Only an operation without a name takes the declaration as its name,
		 * so a matched operation renamed in the model keeps its new name.
		 */
		protected Operation findMatchingObject(Collection<Operation> candidates, String declaration) {
			Operation operation = lookup(candidates, CodeSyncFactory.instance, CodeSyncFeatures.CODE_SYNC_OPERATION);
			if (operation.getName() == null)
				operation.setName(declaration);
			return operation;
		}
		/**
		 * The declaration key is the method name string itself, while the object key is the
		 * operation's current name. An operation's stored key is checked to equal its declaration
		 * after a read.
		 */
		protected Object getDeclarationKey(String declaration) {
			return declaration;
		}
		protected Object getObjectKey(Operation element) {
			return element.getName();
		}
		protected SyncResult createSyncInfo(Operation element, String declaration) {
			return new SyncResult();
		}
	}

	/** Writes name and visibility into a map standing for the code. */
	static class MapSync extends SyncBase<Operation, Map<String, Object>> {
		/**
		 * Only name and visibility can be written, and of these only the ones with a pending
		 * feature-map entry end up in the map.
		 */
		protected Collection<EStructuralFeature> getFeatures() {
			return Arrays.asList(UMLPackage.Literals.NAMED_ELEMENT__NAME, UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY);
		}
		protected void setFeatureValue(EStructuralFeature feature, Map<String, Object> code, Object value) {
			code.put(feature.getName(), value);
		}
		protected SyncResult createSyncResult(Operation element, Map<String, Object> code) {
			return new SyncResult();
		}
	}

	/** A language cache whose run reads method lists into the classes, then writes the operations. */
	static class Cache extends AbstractFeatureCache {
		/**
		 * methods maps a class name to the method names that generateCode reads into that class.
		 * written collects what updateCode writes for all operations.
		 */
		Map<String, List<String>> methods = new HashMap<String, List<String>>();
		Map<String, Object> written = new HashMap<String, Object>();
		/**
		 * Only the name feature is registered for code-sync operations. That is why the written
		 * map holds "name" and never "visibility".
		 */
		protected void init() {
			FeatureRegistry registry = new FeatureRegistry();
			registry.addFeature(UMLPackage.Literals.NAMED_ELEMENT__NAME);
			getFeatureRegistries().put(CodeSyncFeatures.CODE_SYNC_OPERATION, registry);
		}
		public Object getValue(EditingDomain domain) {
			return null;
		}
		public void setValue(EditingDomain domain, Object v) {
		}
		public AdapterFactory getAdapterFactory() {
			return null;
		}
		protected SyncContext createSyncContext() {
			return new SyncContext() {
				// Each owned type is cast to SynchronizedClass. A class with no entry in methods
				// gets null as its declaration list.
				public void generateCode(Package pack, IFolder folder) throws CodeSyncException {
					for (Type type : pack.getOwnedTypes())
						new MethodSync().sync(((SynchronizedClass) type).getOwnedOperations(), methods.get(type.getName()));
				}
				public void updateCode(Package pack, IFolder folder) throws CodeSyncException {
					// The writer asks this cache for its registry, so the registration made in
					// init decides which features are written.
					OperationWriter writer = new OperationWriter(Cache.this);
					for (Type type : pack.getOwnedTypes())
						for (Operation operation : ((SynchronizedClass) type).getOwnedOperations())
							writer.synchronize((CodeSyncOperation) operation, written);
				}
			};
		}
	}

	static class OperationWriter extends AbstractElementSync<CodeSyncOperation, Map<String, Object>> {
		private AbstractFeatureCache cache;
		OperationWriter(AbstractFeatureCache cache) {
			this.cache = cache;
		}
		protected AbstractFeatureCache getRegistry() {
			return cache;
		}
		protected void setFeatureValue(EStructuralFeature feature, Map<String, Object> code, Object value) {
			code.put(feature.getName(), value);
		}
		protected SyncResult createSyncResult(CodeSyncOperation element, Map<String, Object> code) {
			return new SyncResult();
		}
	}

	@Test
	void languageCacheRunsBothPasses() throws Exception {
		Model model = UMLFactory.eINSTANCE.createModel();
		SynchronizedClass type = type("a");
		type.setName("A");
		model.getPackagedElements().add(type);
		Cache cache = new Cache();
		cache.methods.put("A", Arrays.asList("a", "c"));
		// First run: there is one null folder per package, and neither pass of this context reads
		// the folder. Declaration "a" matches the existing operation and "c" is created, giving
		// [a, c].
		cache.synchronize(List.of(model), Collections.<IFolder>singletonList(null), false);
		Operation a = operation(type, 0);
		a.setName("b");
		((CodeSyncElement) a).getFeatureMap().put("name", CodeSyncFactory.instance.createLabeledElement());
		// Second run: the renamed operation still matches declaration "a" and keeps its name. The
		// write pass then puts only name=b into written and empties the feature map, so no extra
		// "a" appears.
		cache.synchronize(List.of(model), Collections.<IFolder>singletonList(null), false);
		assertEquals(Map.of("name", "b"), cache.written);
		assertTrue(((CodeSyncElement) a).getFeatureMap().isEmpty());
		assertEquals(Arrays.asList("b", "c"), type.getOwnedOperations().stream().map(Operation::getName).toList());
		assertSame(a, operation(type, 0));
	}

	@Test
	void annotationTextComesFromTheRegisteredProvider() {
		Operation operation = operation(type("run"), 0);
		// The provider is registered under "op" and prefixes the operation's name with "@".
		CodeSyncRegistry.instance.register(datum -> "@" + ((Operation) datum).getName(), "op");
		assertEquals("@run", CodeSyncRegistry.instance.describe(operation, "op"));
		// A key with no registered provider gives an empty string, not null.
		assertEquals("", CodeSyncRegistry.instance.describe(operation, "none"));
	}

	@Test
	void lookupsDuringASyncGiveWhatTheyGiveOtherwise() {
		DescriptionProvider provider = datum -> "";
		CodeSyncRegistry.instance.register(provider, "key");
		// busy and inProgress are static, so the finally block resets both and removes the "key"
		// registration to keep the state out of other tests.
		CodeSyncException.busy = true;
		try {
			// The same lookup is made twice and then again with inProgress set, to show the result
			// does not change while a sync is marked busy or in progress.
			assertEquals("", CodeSyncRegistry.instance.describe(null, "none"));
			assertEquals("", CodeSyncRegistry.instance.describe(null, "none"));
			CodeSyncRegistry.inProgress = true;
			assertEquals("", CodeSyncRegistry.instance.describe(null, "none"));
			// findKeyByClass maps the provider's class back to the key it was registered under.
			assertEquals("key", CodeSyncRegistry.instance.findKeyByClass(provider.getClass()));
		} finally {
			CodeSyncException.busy = false;
			CodeSyncRegistry.inProgress = false;
			CodeSyncRegistry.registry.remove("key");
		}
	}

	@Test
	void aBindingWithoutAFileHasNoFileNameWhateverTheCache() {
		// useCache is a static flag, reset in finally so later tests see it off.
		SyncOptions.useCache = true;
		try {
			assertNull(new FileBinding<Object>(null, null).getFileName());
		} finally {
			SyncOptions.useCache = false;
		}
	}

	/**
	 * Builds a class with one CodeSyncOperation per name, kept in argument order.
	 */
	private SynchronizedClass type(String... names) {
		SynchronizedClass type = CodeSyncFactory.instance.createSynchronizedClass();
		for (String name : names) {
			Operation operation = CodeSyncFactory.instance.createCodeSyncOperation();
			operation.setName(name);
			type.getOwnedOperations().add(operation);
		}
		return type;
	}

	private Operation operation(SynchronizedClass type, int index) {
		return type.getOwnedOperations().get(index);
	}

	@Test
	void codeIsReadIntoTheModelInItsOrder() throws Exception {
		SynchronizedClass type = type("a", "b");
		Operation a = operation(type, 0);
		// Code order c, b, a reorders the model. Operation a moves from index 0 to index 2 as the
		// same object, and c is a newly created CodeSyncOperation.
		SyncResult result = new MethodSync().sync(type.getOwnedOperations(), Arrays.asList("c", "b", "a"));
		assertTrue(result.synced);
		assertEquals(Arrays.asList("c", "b", "a"), type.getOwnedOperations().stream().map(Operation::getName).toList());
		assertSame(a, operation(type, 2));
		assertTrue(operation(type, 0) instanceof CodeSyncOperation);
		assertEquals("a", ((CodeSyncElement) a).getKey());
	}

	@Test
	void renamedElementKeepsItsMatch() throws Exception {
		SynchronizedClass type = type("a");
		Operation a = operation(type, 0);
		new MethodSync().sync(type.getOwnedOperations(), Arrays.asList("a"));
		a.setName("renamed");
		((CodeSyncElement) a).getFeatureMap().put("name", CodeSyncFactory.instance.createLabeledElement());
		new MethodSync().sync(type.getOwnedOperations(), Arrays.asList("a"));
		assertEquals(List.of(a), type.getOwnedOperations());
		assertEquals("renamed", a.getName());
	}

	@Test
	void ambiguousMatchFails() {
		// Two operations share the key "a" and the code has one "a", so the read throws
		// SyncElementException and does not guess a match.
		SynchronizedClass type = type("a", "a");
		assertThrows(SyncElementException.class, () -> new MethodSync().sync(type.getOwnedOperations(), Arrays.asList("a")));
	}

	@Test
	void removedElementGoesUnlessItHasModelChanges() throws Exception {
		SynchronizedClass type = type("a", "b", "c");
		Operation c = operation(type, 2);
		((CodeSyncElement) c).getFeatureMap().put("name", CodeSyncFactory.instance.createLabeledElement());
		new MethodSync().sync(type.getOwnedOperations(), Arrays.asList("a"));
		assertEquals(Arrays.asList("a", "c"), type.getOwnedOperations().stream().map(Operation::getName).toList());
		assertSame(c, operation(type, 1));
	}

	@Test
	void onlyPendingModelChangesAreWritten() throws Exception {
		Operation operation = operation(type("a"), 0);
		// Visibility has a pending entry and name has none, so the map gets only visibility even
		// though both features can be written.
		operation.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		((CodeSyncElement) operation).getFeatureMap().put("visibility", CodeSyncFactory.instance.createLabeledElement());
		Map<String, Object> code = new HashMap<String, Object>();
		new MapSync().synchronize(operation, code);
		assertEquals(Map.of("visibility", VisibilityKind.PRIVATE_LITERAL), code);
	}
}
