package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Checks the names that the code takes from the model.
 */
public class CodeSyncLabelUpdater {

	/**
	 * Reports a name that is no identifier in the code.
	 */
	public static void validateName(EObject element, Diagnostic problems, String name, String source, String message) {
		if (!ClassMetamodelUpdater.isValidIdentifier(name))
			((DiagnosticChain) problems).add(ClassMetamodelUpdater.createDiagnostic(source, message, 0, Diagnostic.ERROR, element));
	}

	/**
	 * Reports a name that another element of the same owner has: references to it would not
	 * tell the two apart.
	 */
	public static void syncReferences(EObject element, Diagnostic problems, String name, String source, String message) {
		EObject owner = element.eContainer();
		if (owner == null || name == null)
			return;
		for (EObject sibling : owner.eContents()) {
			if (sibling != element && sibling instanceof NamedElement && name.equals(((NamedElement) sibling).getName())) {
				((DiagnosticChain) problems).add(ClassMetamodelUpdater.createDiagnostic(source, message, 0, Diagnostic.ERROR, element));
				return;
			}
		}
	}

	public static boolean isSyncable(EObject element) {
		return element instanceof NamedElement && ClassMetamodelUpdater.isValidIdentifier(((NamedElement) element).getName());
	}
}
