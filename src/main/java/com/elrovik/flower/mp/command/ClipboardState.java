/*
 * Process-wide clipboard for copied model objects, held in one eagerly created instance returned
 * by getInstance. It records the source editing domain, the copied objects and their roots, a name
 * per object and an object per name, and per-object reference names. snapshot and restore pass
 * these field references to and from a ClipboardSnapshot. clear installs fresh empty containers
 * instead of emptying the old ones, so a snapshot taken earlier keeps its contents.
 */
package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ClipboardState {
	/**
	 * Created when the class loads; because the constructor is private, this is the only instance.
	 */
	private static final ClipboardState instance = new ClipboardState();

	private EditingDomain editingDomain;
	
	private Collection<EObject> copiedObjects = new ArrayList<EObject>();
	private Collection<EObject> copiedRoots = new ArrayList<EObject>();
	private HashMap<EObject, String> copiedNames = new HashMap<EObject, String>();
	private HashMap<String, EObject> copiedByName = new HashMap<String, EObject>();
	private HashMap<EObject, HashMap<EReference, UniqueEList<String>>> copiedReferences = new HashMap<EObject, HashMap<EReference, UniqueEList<String>>>();
	
	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(EditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public Collection<EObject> getCopiedObjects() {
		return copiedObjects;
	}

	public void setCopiedObjects(Collection<EObject> copiedObjects) {
		this.copiedObjects = copiedObjects;
	}

	public Collection<EObject> getCopiedRoots() {
		return copiedRoots;
	}

	public void setCopiedRoots(Collection<EObject> copiedRoots) {
		this.copiedRoots = copiedRoots;
	}

	public HashMap<EObject, String> getCopiedNames() {
		return copiedNames;
	}

	public void setCopiedNames(HashMap<EObject, String> copiedNames) {
		this.copiedNames = copiedNames;
	}

	public HashMap<EObject, HashMap<EReference, UniqueEList<String>>> getCopiedReferences() {
		return copiedReferences;
	}

	public void setCopiedReferences(
			HashMap<EObject, HashMap<EReference, UniqueEList<String>>> copiedReferences) {
		this.copiedReferences = copiedReferences;
	}
	
	
	public static ClipboardState getInstance() {
		return instance;
	}

	private ClipboardState() {	
	}
		
	/**
	 * Checks copiedObjects alone, so it can report true even while the roots or the name maps
	 * still hold entries.
	 */
	public boolean isEmpty() {
		return copiedObjects.isEmpty();
	}
	
	/**
	 * Swaps in new containers rather than emptying the old ones. For example, snapshot a clipboard
	 * holding 3 objects, call clear, then restore it: all 3 objects come back.
	 */
	public void clear() {
		copiedObjects = new ArrayList<EObject>();
		copiedRoots = new ArrayList<EObject>();
		copiedNames = new HashMap<EObject, String>();
		copiedByName = new HashMap<String, EObject>();
		copiedReferences = new HashMap<EObject, HashMap<EReference, UniqueEList<String>>>();
		
		// Also drops the domain, so getEditingDomain returns null until it is set again.
		editingDomain = null;
	}

	public HashMap<String, EObject> getCopiedByName() {
		return copiedByName;
	}

	public void setCopiedByName(HashMap<String, EObject> copiedByName) {
		this.copiedByName = copiedByName;
	}	
	
	/**
	 * Shares the live containers rather than copying them. An add through getCopiedObjects()
	 * before the next clear or setter call is therefore visible in the snapshot as well.
	 */
	public ClipboardSnapshot snapshot(){
		ClipboardSnapshot snapshot = new ClipboardSnapshot();
		
		ClipboardSnapshot.setObjects(snapshot, copiedObjects);
		ClipboardSnapshot.setRoots(snapshot, copiedRoots);
		ClipboardSnapshot.setNames(snapshot, copiedNames);
		ClipboardSnapshot.setByName(snapshot,copiedByName);
		ClipboardSnapshot.setReferences(snapshot,copiedReferences);
		ClipboardSnapshot.setEditingDomain(snapshot,editingDomain);
		
		return snapshot;
	}  
	
	/**
	 * Overwrites every field, the domain included. A snapshot whose fields were never set leaves
	 * all of them null.
	 */
	public void restore(ClipboardSnapshot snapshot){
	    copiedObjects = ClipboardSnapshot.getObjects(snapshot);
	    copiedRoots = ClipboardSnapshot.getRoots(snapshot);
		copiedNames = ClipboardSnapshot.getNames(snapshot);
		copiedByName = ClipboardSnapshot.getByName(snapshot);
		copiedReferences = ClipboardSnapshot.getReferences(snapshot);
		editingDomain = ClipboardSnapshot.getEditingDomain(snapshot);
	}
}
