/*
 * Adds child-object lookup for an EMF object to property-descriptor lookup.
 */
package com.elrovik.flower.mp.propeditor;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface ObjectChildrenProvider extends PropertyDescriptorProvider {

	public Collection<EObject> getChildren(EObject object);
}
