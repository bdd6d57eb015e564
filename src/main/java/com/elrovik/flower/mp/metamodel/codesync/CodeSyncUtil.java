package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;

public class CodeSyncUtil {

	public static boolean flag;
	
	public static boolean active;
	
	public static String getElementName(NamedElement element) {
		return element == null ? null : element.getName();
	}
	
	public static String nameOf(NamedElement element) {
		return getElementName(element);
	}
	
	public static String getFilePath(IFile file) {
		return file.getProjectRelativePath().toString();
	}
	
	/**
	 * The packages that contain the element, the innermost first.
	 */
	public static List<Package> getContainingPackages(NamedElement element) {
		List<Package> packages = new ArrayList<Package>();
		for (EObject container = element.eContainer(); container != null; container = container.eContainer())
			if (container instanceof Package)
				packages.add((Package) container);
		return packages;
	}
}
