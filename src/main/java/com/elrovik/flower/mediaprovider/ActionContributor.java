/*
 * Base for contributions that supply an id, view descriptors and actions, and that read and write
 * a value through an EMF editing domain. Subclasses fill the protected fields in init.
 * handleElement does nothing and localize returns its input unless a subclass overrides them.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class ActionContributor {
	
	//01
	protected String id;
	protected String[] ids = new String[]{};
	
	//02: Interaction
	protected List<ViewDescriptor> viewDescriptors = new ArrayList<ViewDescriptor>();
	protected List<FlowerAction> actions = new ArrayList<FlowerAction>();
	
	protected ActionContributor() {
		// Runs after this class's field initializers, so ids and both lists already exist, but
		// before any subclass field initializers run.
		init();
	}
	
	protected abstract void init();
	
	//-- 01 methods --//
	
	public String getId() {
		return id;
	}
	
	public String[] getIds() {
		return ids;
	} 
	//-- 02 methods --//
	
	public List<FlowerAction> getActions() {
		return actions;
	}

	public List<ViewDescriptor> getViewDescriptors() {
		return viewDescriptors;
	}

	//-- 03 Tweaks (localization) --//
	public abstract Object getValue(EditingDomain domain);
	public abstract void setValue(EditingDomain domain,Object v);
	
	public void handleElement(Element element,EditingDomain domain, Object originalValue) {
	}
	
	public String localize(String origString) {
		return origString;
	}
}
