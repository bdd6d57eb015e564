/*
 * Keeps one table, shared by all subclasses, that maps each EClass to the structural features code
 * sync tracks; subclasses fill it through getOrCreateFeatures in static initializers, and callers
 * read it through getFeatures. Each instance also lazily holds a map of feature registries.
 * synchronize passes its work to the SyncContext from createSyncContext, so nothing runs unless a
 * subclass overrides that factory.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.elrovik.flower.mediaprovider.AdapterFactoryContributor;

public abstract class AbstractFeatureCache extends AdapterFactoryContributor {

	private Map<EClass, FeatureRegistry> idsByClass;
	
	protected static HashMap<EClass, ArrayList<EStructuralFeature>> featuresByClass;
	static {
		featuresByClass = new HashMap<>();
	}
	
	/**
	 * The language extensions the caches register when they initialize.
	 */
	protected static List<Object> extensions = new ArrayList<Object>();
	
	public Map<EClass, FeatureRegistry> getFeatureRegistries() {
		// Creates and keeps the map on first call, but only while initialized is false; once
		// initialized is true and no map exists yet, this returns null instead.
		return (initialized || idsByClass != null) ? idsByClass : (idsByClass = new HashMap<EClass, FeatureRegistry>());
	}
	
	/**
	 * On first request for a class it stores an empty list, and later calls return that same list,
	 * so additions accumulate in the shared table.
	 */
	protected static ArrayList<EStructuralFeature> getOrCreateFeatures(EClass eClass) {
		if (featuresByClass.get(eClass) == null) {
			featuresByClass.put(eClass, new ArrayList<>());
		}
		return featuresByClass.get(eClass);
	}
	
	/**
	 * Returns null for a class that never went through getOrCreateFeatures.
	 */
	public ArrayList<EStructuralFeature> getFeatures(EClass eClass) {
		return featuresByClass.get(eClass);
	}
	
	public static boolean initialized;
	
	public void synchronize(List<org.eclipse.uml2.uml.Package> ownerPackages, List<IFolder> sourceFolders, boolean partial) throws CodeSyncException {
		SyncContext context = createSyncContext();
		// A null context means the call does nothing.
		if (context != null)
			context.synchronize(ownerPackages, sourceFolders);
	}
	
	/**
	 * The language's code sync run; none by default.
	 */
	protected SyncContext createSyncContext() {
		return null;
	}
	
	public List<String> getIdList() {
		return null;
	}
}
