/*
 * Base for builders that fill a properties sheet with elements, properties and categories, keeping
 * the editor they were given so subclasses can report what they create.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import org.eclipse.emf.ecore.EObject;

public abstract class PropertiesSheetBuilder {

	protected PropertiesEditor listener;
	
	public PropertiesSheetBuilder(PropertiesEditor listener) {
		this.listener = listener;
	}
	
	public abstract void addElement(EObject object);
	
	public abstract void addProperty(String displayName, Object value, Object displayValue);
	
	public abstract void addCategory(PropertiesSheetDescriptor category);
	
	protected abstract void clearSheet();
}
