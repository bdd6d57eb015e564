/*
 * Holds the clipboard's editing domain, copied objects, roots, name maps and per-object reference
 * lists so that ClipboardState can park them and later put them back. The fields are private and
 * are reached only through the static getters and setters below, which take the snapshot as their
 * first argument. Those methods are package-private, so only classes in this package can fill or
 * read a snapshot. ClipboardState.snapshot writes all six fields and restore reads all six back.
 */
package com.elrovik.flower.mp.command;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ClipboardSnapshot {
	
	private EditingDomain editingDomain;
	private Collection<EObject> objects;
	/**
	 * Subset of the copied objects kept separately from the full collection.
	 */
	private Collection<EObject> roots;
	private HashMap<EObject, String> names;
	private HashMap<String, EObject> byName;
	/**
	 * For each copied object, a map from each of its EReferences to a duplicate-free list of name
	 * strings.
	 */
	private HashMap<EObject, HashMap<EReference, UniqueEList<String>>> references;
	
	/**
	 * Stores the given reference as it is, without copying it, and returns the argument so the
	 * call can be used inside an expression.
	 */
	static Collection setObjects(ClipboardSnapshot clipboardSnapshot, Collection objects){
		clipboardSnapshot.objects = objects;
		return objects;
	}
	
	static Collection setRoots(ClipboardSnapshot clipboardSnapshot, Collection roots){
		clipboardSnapshot.roots = roots;
		return roots;
	}
	
	static HashMap setNames(ClipboardSnapshot clipboardSnapshot, HashMap names){
		clipboardSnapshot.names = names;
		return names;
	}
	
	static HashMap setByName(ClipboardSnapshot clipboardSnapshot, HashMap byName){
		clipboardSnapshot.byName = byName;
		return byName;
	}
	
	static HashMap setReferences(ClipboardSnapshot clipboardSnapshot, HashMap references){
		clipboardSnapshot.references = references;
		return references;
	}
	
	/**
	 * The domain may be null, for example when it is taken from a cleared ClipboardState.
	 */
	static EditingDomain setEditingDomain(ClipboardSnapshot clipboardSnapshot, EditingDomain editingDomain){
		clipboardSnapshot.editingDomain = editingDomain;
		return editingDomain;
	}
	
	static Collection getObjects(ClipboardSnapshot clipboardSnapshot){
		return clipboardSnapshot.objects;
	}

	static Collection getRoots(ClipboardSnapshot clipboardSnapshot){
		return clipboardSnapshot.roots;
	}
	
	static HashMap getNames(ClipboardSnapshot clipboardSnapshot){
		return clipboardSnapshot.names;
	}
	
	static HashMap getByName(ClipboardSnapshot clipboardSnapshot){
		return clipboardSnapshot.byName;
	}
	
	static HashMap getReferences(ClipboardSnapshot clipboardSnapshot){
		return clipboardSnapshot.references;
	}
	
	static EditingDomain getEditingDomain(ClipboardSnapshot clipboardSnapshot){
		return clipboardSnapshot.editingDomain;
	}
}
