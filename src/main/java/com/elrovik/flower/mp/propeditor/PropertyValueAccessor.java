/*
 * Contract to read or write a described property of an EMF object; the setter takes no separate
 * value.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import org.eclipse.emf.ecore.EObject;

public interface PropertyValueAccessor {

	public void setPropertyValue(EObject object, FlowerPropertyDescriptor property);
	
	public Object getPropertyValue(EObject object, FlowerPropertyDescriptor property);
}
