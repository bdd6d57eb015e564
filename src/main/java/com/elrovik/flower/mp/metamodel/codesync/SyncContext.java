package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;

/**
 * One language's code sync run: reads the code into the model ({@link #generateCode}), then
 * writes the model changes into the code ({@link #updateCode}).
 */
public class SyncContext {

	private Map<EObject, Element[]> changedReferences = new HashMap<EObject, Element[]>();
	
	private Map<String, Long> durations = new HashMap<String, Long>();
	
	public void start(String name, long time) {
		changedReferences.clear();
		durations.remove(name);
	}
	
	public void finish(String name, long time) {
		durations.put(name, System.currentTimeMillis() - time);
	}
	
	public Long getDuration(String name) {
		return durations.get(name);
	}
	
	/**
	 * The references replaced during the run: element -> {old target, new target}.
	 */
	public Map<EObject, Element[]> getChangedReferences() {
		return changedReferences;
	}
	
	public void generateCode(Package pack, IFolder folder) throws CodeSyncException {
	}
	
	public void updateCode(Package pack, IFolder folder) throws CodeSyncException {
	}
	
	/**
	 * Runs both passes on each package with the source folder at the same index.
	 */
	public void synchronize(List<Package> packages, List<IFolder> folders) throws CodeSyncException {
		for (int i = 0; i < packages.size(); i++) {
			generateCode(packages.get(i), folders.get(i));
			updateCode(packages.get(i), folders.get(i));
		}
	}
}
