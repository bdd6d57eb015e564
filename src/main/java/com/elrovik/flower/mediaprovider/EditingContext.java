/*
 * Editing domain for one model file, built with a FlowerCommandStack and a resource set that falls
 * back on a shared static cache. A static registry hands out numeric ids for objects so the Flex
 * side can refer to them, and maps ids back; unload drops the ids of a context's objects. Most of
 * the public statics and getters are aliases delegating to getId, getObject, getEditingContext,
 * getUserData or getCommandStack.
 */
package com.elrovik.flower.mediaprovider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;

/**
 * The editing domain of a model file. Keeps, for all the open models, the ids under
 * which their objects are known on the Flex side.
 */
public class EditingContext extends AdapterFactoryEditingDomain {

	/**
	 * Shared by all contexts; read only by CachingResourceSet when its normal lookup finds no
	 * resource.
	 */
	public static final Map<URI, Resource> resourceCache = new HashMap<URI, Resource>();

	/**
	 * This map and objectsById are each other's inverse; both change only under the class lock, in
	 * getId and forgetIds.
	 */
	private static final Map<Object, Long> idsByObject = new HashMap<Object, Long>();

	private static final Map<Long, Object> objectsById = new HashMap<Long, Object>();

	/**
	 * Last id handed out; ids start at 1 because 0 stands for null.
	 */
	private static long lastId;

	public static final String[] valueParts = { "", "" };

	public static final String label = "";

	public static final String separator = "";

	public static final String productName = "";

	/** The definition of the model file type. */
	private FlowerDefinition userData;

	public EditingContext(AdapterFactory adapterFactory, FlowerDefinition userData) {
		super(adapterFactory, new FlowerCommandStack());
		this.userData = userData;
		// Replaces the resource set made by the superclass constructor before anything is loaded,
		// so every lookup gets the cache fallback.
		resourceSet = new CachingResourceSet(this);
	}

	/**
	 * Opens the model at the given URI in a context of its own.
	 */
	public EditingContext(FlowerDefinition userData, URI uri, boolean readOnly, boolean generateForComparison, Object parent) throws GenerationException {
		this(userData.createAdapterFactory(), userData);
		try {
			// Load failures come out of EMF as runtime exceptions and are rethrown as
			// GenerationException carrying only the message.
			resourceSet.getResource(uri, true);
		} catch (RuntimeException e) {
			throw new GenerationException(e.getMessage());
		}
	}

	public static synchronized long getId(Object object) {
		if (object == null)
			return 0;
		Long id = idsByObject.get(object);
		if (id == null) {
			// lastId only grows, so ids are never reused: the first object gets 1, the second 2,
			// and asking for the first again returns 1; an object forgotten by forgetIds gets a
			// new id next time.
			id = ++lastId;
			idsByObject.put(object, id);
			objectsById.put(id, object);
		}
		return id;
	}

	public static long getObjectId(Object object) {
		return getId(object);
	}

	public static long getIdOf(Object object) {
		return getId(object);
	}

	public static synchronized Object getObject(long id) {
		// Unknown ids, 0 included, and ids of unloaded objects give null.
		return objectsById.get(id);
	}

	public static Object getObjectById(long id) {
		return getObject(id);
	}

	public static Object lookup(long id) {
		return getObject(id);
	}

	public static Object findById(long id) {
		return getObject(id);
	}

	public static Object findObjectById(long id) {
		return getObject(id);
	}

	public static Object findDiagram(long id) {
		return getObject(id);
	}

	public static EditingContext getEditingContext(Object object) {
		// Any domain other than an EditingContext yields null, as does an object with no domain.
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
		return domain instanceof EditingContext ? (EditingContext) domain : null;
	}

	public static EditingContext getEditingDomain(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext findEditingDomain(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext getEditingContextFor(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext getContext(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext getContextFor(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext forElement(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext forObject(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext forDiagram(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext get(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext of(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext getModelContext(Object object) {
		return getEditingContext(object);
	}

	public static EditingContext resolveElement(Object object) {
		return getEditingContext(object);
	}

	public static IEditingDomainItemProvider getEditingDomainItemProviderFor(Object object) {
		// Adapts through the factory of the object's own context, found through getEditingContext.
		return (IEditingDomainItemProvider) getEditingContext(object).getAdapterFactory().adapt(object, IEditingDomainItemProvider.class);
	}

	public FlowerDefinition getUserData() {
		return userData;
	}

	public FlowerDefinition getRegistry() {
		return getUserData();
	}

	public FlowerDefinition getViewDescriptorRegistry() {
		return getUserData();
	}

	public FlowerDefinition getFeatureCacheRegistry() {
		return getUserData();
	}

	public FlowerCommandStack getFlowerCommandStack() {
		return (FlowerCommandStack) getCommandStack();
	}

	public CommandStack getActiveCommandStack() {
		return getCommandStack();
	}

	public CommandStack getContextCommandStack() {
		return getCommandStack();
	}

	public CommandStack getCommandExecutor() {
		return getCommandStack();
	}

	public CommandStack commandStack() {
		return getCommandStack();
	}

	public IFile getFile() {
		// The first resource of the set is taken as the model file; its URI must be a platform
		// resource URI, e.g. platform:/resource/p/m.uml maps to the workspace file /p/m.uml.
		URI uri = resourceSet.getResources().get(0).getURI();
		return ResourcesPlugin.getWorkspace().getRoot().getFile(Path.fromPortableString(uri.toPlatformString(true)));
	}

	public IFile getResource() {
		return getFile();
	}

	/**
	 * @return the first root object of the model file
	 */
	public EObject getRootModel() {
		// Fails with an index exception when the set or its first resource is empty.
		return resourceSet.getResources().get(0).getContents().get(0);
	}

	public EObject getModel() {
		return getRootModel();
	}

	/**
	 * @return the severity of the validation of the package (4: it has errors)
	 */
	public int getPackageStatus(EObject pkg) {
		return Diagnostician.INSTANCE.validate(pkg).getSeverity();
	}

	/**
	 * @return the validation diagnostics of the object itself, by their index; null when it has none
	 */
	public HashMap<Integer, Diagnostic> getDiagnostics(EObject object) {
		HashMap<Integer, Diagnostic> diagnostics = new HashMap<Integer, Diagnostic>();
		for (Diagnostic diagnostic : Diagnostician.INSTANCE.validate(object).getChildren()) {
			// Keeps only diagnostics whose first data element is the object itself, keyed 0, 1, 2
			// in the order found.
			if (!diagnostic.getData().isEmpty() && diagnostic.getData().get(0) == object)
				diagnostics.put(diagnostics.size(), diagnostic);
		}
		return diagnostics.isEmpty() ? null : diagnostics;
	}

	/**
	 * @return the model objects the item provider of the object gives as its children
	 */
	public Set<EObject> getChildren(EObject object) {
		Set<EObject> children = new LinkedHashSet<EObject>();
		// The cast selects the inherited getChildren(Object), which asks the item provider,
		// instead of recursing into this overload; the linked set keeps order and drops
		// duplicates.
		for (Object child : getChildren((Object) object)) {
			if (child instanceof EObject)
				children.add((EObject) child);
		}
		return children;
	}

	public void unload() {
		for (Resource resource : resourceSet.getResources()) {
			// Ids are forgotten first, because an unloaded resource no longer lists the objects
			// that hold them.
			forgetIds(resource);
			resource.unload();
		}
	}

	private static synchronized void forgetIds(Resource resource) {
		for (Iterator<EObject> it = resource.getAllContents(); it.hasNext();) {
			Long id = idsByObject.remove(it.next());
			if (id != null)
				objectsById.remove(id);
		}
	}

	/**
	 * @return the workspace path of the model file
	 */
	public String getPath() {
		return getFile().getFullPath().toString();
	}

	protected class CachingResourceSet extends AdapterFactoryEditingDomainResourceSet {
		final EditingContext owner;

		protected CachingResourceSet(EditingContext owner) {
			// The inherited resource set class is an inner class of the domain, so its constructor
			// needs the enclosing instance.
			owner.super();
			this.owner = owner;
		}

		@Override
		protected Resource delegatedGetResource(URI uri, boolean loadOnDemand) {
			// The default lookup runs first; only when it finds nothing does the shared cache
			// supply a resource for the same URI.
			Resource ret = super.delegatedGetResource(uri, loadOnDemand);
			if (ret == null) {
				return EditingContext.resourceCache.get(uri);
			}
			return ret;
		}
	}
}
