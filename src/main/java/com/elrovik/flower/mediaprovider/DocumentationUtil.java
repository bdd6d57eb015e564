/*
 * Keeps an element's documentation as the body of its first owned comment, creating that comment
 * on first write; writes go through the element's editing domain and are appended to a compound
 * command.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Keeps the documentation of an element in its first owned comment.
 */
public class DocumentationUtil {

	public static String getDocumentation(Element element) {
		// Null both when there is no comment and when the first comment has no body.
		return element.getOwnedComments().isEmpty() ? null : element.getOwnedComments().get(0).getBody();
	}

	public static void setDocumentation(Element element, String documentation, CompoundCommand command, EClass commentClass) {
		EditingDomain domain = EditingContext.getEditingDomain(element);
		if (element.getOwnedComments().isEmpty()) {
			// Built by the factory of commentClass's package, so commentClass must be Comment or a
			// subclass.
			Comment comment = (Comment) commentClass.getEPackage().getEFactoryInstance().create(commentClass);
			comment.setBody(documentation);
			// appendAndExecute runs the command now and keeps it in the compound command so it can
			// be undone.
			command.appendAndExecute(AddCommand.create(domain, element, UMLPackage.eINSTANCE.getElement_OwnedComment(), comment));
		} else {
			command.appendAndExecute(SetCommand.create(domain, element.getOwnedComments().get(0), UMLPackage.eINSTANCE.getComment_Body(), documentation));
		}
	}
}
