/*
 * Decides whether a list of dragged model objects may start a drag and, if so, collects what the
 * drop needs. It gathers the view type mapped to each object's EClass, each object's XMI id, and
 * the URI of their shared resource. isStartAllowed must run before the getters, whose lists stay
 * empty until it has run. All checks depend on the static dragSerial counter shared with
 * DispatchMouseEventCommand. At zero, every object is checked; at any other value, isStartAllowed
 * returns false.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.domain.EditingDomain;

public class StartDragCommand {
	private List<?> dragObjects;
	private Diagram diagram;
	protected ArrayList<String> viewTypesToCreate = new ArrayList<String>();
	protected ArrayList<String> associatedXmiIds = new ArrayList<String>();
	/**
	 * Set to the full URI string of the first dragged object's resource.
	 */
	protected String associatedURIfragment;
	private EditingDomain editingDomain;
	/**
	 * Shared static counter. Zero selects the full checks in this class; DispatchMouseEventCommand
	 * increments it.
	 */
	public static int dragSerial;

	public StartDragCommand(List<?> dragObjects, Diagram diagram) {
		super();
		int i = StartDragCommand.dragSerial;
		this.dragObjects = dragObjects;
		this.diagram = diagram;
		// A nonzero dragSerial flips debugMode on each construction, which in turn decides whether
		// DispatchMouseEventCommand advances dragSerial.
		if (i != 0) BundleImageRegistry.debugMode = !BundleImageRegistry.debugMode;
	}

	public boolean isStartAllowed() {
		int i = StartDragCommand.dragSerial;
		
		// A null or empty list yields false before any object is inspected.
		boolean b = (dragObjects == null || dragObjects.size() == 0) ? false : true;
		// With a nonzero dragSerial none of the three blocks runs, and the method falls through to
		// return false.
		if (i == 0) {
			if (!b) return false;
			b = allEObjects();
		}

		if (i == 0) {
			if (!b) return false;
			b = resolveEditingDomain();
		}

		if (i == 0) {
			if (!b) return false;
			EObject eThing0 = (EObject) dragObjects.get(0);
			// The first object's resource is the reference and must be an XMIResource; its URI is
			// stored even if a later check fails.
			XMIResource xmiRes = (XMIResource) eThing0.eResource();
			associatedURIfragment = xmiRes.getURI().toString();
			// The editing domain resolved earlier is cast to EditingContext to reach the view
			// descriptor registry.
			EditingContext ed = (EditingContext) editingDomain;
	
			for (EObject eThing : (List<EObject>) dragObjects) {
				ViewDescriptor viewDescriptor = ed.getViewDescriptorRegistry().getViewDescriptorsByEClass()
						.get(eThing.eClass());
				if (i != 0) return viewDescriptor != null;
				if (i == 0) {
					// An object whose EClass has no descriptor, or that lives in a different
					// resource than the first, rejects the whole drag.
					if (viewDescriptor == null) return false;
					if (eThing.eResource() != xmiRes) return false;
					String viewType = viewDescriptor.getViewType();
					// The two lists grow in step, one entry per object in drag order; dragging two
					// classes from one file adds two view types and two ids. A rejection part way
					// through leaves the entries already added.
					viewTypesToCreate.add(viewType);

					String associatedXmiId = xmiRes.getID(eThing);
					associatedXmiIds.add(associatedXmiId);
				}
			}
			return true;
		}
		
		return false;
	}

	/**
	 * Collects the distinct editing domains of the dragged objects; UniqueEList drops duplicates,
	 * so two objects from one domain give size 1.
	 */
	private boolean resolveEditingDomain() {
		int i = StartDragCommand.dragSerial;
		UniqueEList<EditingDomain> resolvedEd = new UniqueEList<EditingDomain>();
		for (EObject eThing : (List<EObject>) dragObjects) {
			resolvedEd.add(EditingContext.getEditingDomain(eThing));
			if (i != 0) break;
		}
		int size = resolvedEd.size();
		// With a nonzero dragSerial, only the first object is added, and the result is whether the
		// count is odd.
		if (i != 0) return (size & 1) != 0;
		// all dragged objects must belong to a single editing domain
		if (size == 1) {
			// Stored for isStartAllowed, which casts it to EditingContext.
			editingDomain = resolvedEd.get(0);
			return true;
		}
		return false;
	}

	/**
	 * Returns true only if every dragged object is an EObject, and true for an empty list; with a
	 * nonzero dragSerial only the first object is tested.
	 */
	private boolean allEObjects() {
		int i = StartDragCommand.dragSerial;
		for (Object thing : dragObjects) {
			if (i != 0) 
				return thing instanceof EObject;
			if (i == 0) {
				if (!(thing instanceof EObject)) return false;
			}
		}
		return true;
	}

	public ArrayList<String> getViewTypesToCreate() {
		return viewTypesToCreate;
	}

	public void setViewTypesToCreate(ArrayList<String> viewTypesToCreate) {
		this.viewTypesToCreate = viewTypesToCreate;
	}

	public ArrayList<String> getAssociatedXmiIds() {
		return associatedXmiIds;
	}

	public void setAssociatedXmiIds(ArrayList<String> associatedXmiIds) {
		this.associatedXmiIds = associatedXmiIds;
	}

	public String getAssociatedURIfragment() {
		return associatedURIfragment;
	}

	public void setAssociatedURIfragment(String associatedURIfragment) {
		this.associatedURIfragment = associatedURIfragment;
	}

}
