package com.elrovik.flower.mediaprovider;

import java.util.List;

import org.eclipse.uml2.uml.Element;

/**
 * Interface for classes that contribute model info about elements. 
 */
public interface ElementInfoProvider {
	String getTypeName(Element element);
	List<org.eclipse.uml2.uml.Package> getOwningPackages(Element element);
}
