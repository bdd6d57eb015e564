/*
 * Finds the note by id and takes the first persistent edge of the diagram that joins it to a
 * non-note view with a semantic element. It sets that element as the note's reference and appends
 * the documentation command for the element when one is created. canExecute runs the same lookup,
 * so execute can cast and use the element without null checks.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Makes a note the documentation of the element at the other end of its edge: the note
 * refers to the element and the element's documentation gets the marker.
 */
public class LinkDocumentationCommand extends AbstractEMFDiagramCommand {

	private Integer noteId;

	public Integer getNoteId() {
		return noteId;
	}

	public void setNoteId(Integer noteId) {
		this.noteId = noteId;
	}

	private Element findDocumentedElement(Note note) {
		for (Edge edge : diagram.getPersistentEdges()) {
			// Edges are read in diagram order, so when a note is linked to several elements the
			// first matching edge decides; edges between two notes are skipped.
			View other = edge.getSource() == note ? edge.getTarget() : edge.getTarget() == note ? edge.getSource() : null;
			if (other != null && !(other instanceof Note) && other.getRefElement() != null)
				return other.getRefElement();
		}
		return null;
	}

	@Override
	public boolean canExecute() {
		Object note = EditingContext.getObjectById(noteId);
		return note instanceof Note && findDocumentedElement((Note) note) != null;
	}

	@Override
	public void execute() {
		super.execute();
		Note note = (Note) EditingContext.getObjectById(noteId);
		Element element = findDocumentedElement(note);
		appendAndExecute(SetCommand.create(editingDomain, note, NotationPackage.eINSTANCE.getView_RefElement(), element));
		Command documentation = DocumentationCommand.create(editingDomain, element);
		if (documentation != null)
			appendAndExecute(documentation);
	}
}
