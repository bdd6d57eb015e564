package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import java.util.Collection;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Clears the reference element of the note at either end of an edge.  
 */
public class EdgeNoteReferenceCommand extends AbstractEdgeCommand {
	/** Creates an instance with a domain and multiple objects. */ 
	public EdgeNoteReferenceCommand(EditingDomain domain, Collection<?> objects) {
		super(domain, objects);
	}

	/** Creates an instance with a domain and parameter object. */ 
	public EdgeNoteReferenceCommand(EditingDomain domain,  ObjectsParameter parameter) {
		super(domain, parameter);
	}

	@Override
	protected void applyValue(boolean attach, Object value) {
		boolean enabled = DomainCommand.enabled;
		Edge edge = (Edge) value;
		Note note = null;
		if (edge.getSource() instanceof Note) {
			note = (Note) edge.getSource();
		}
		else if (!enabled && edge.getTarget() instanceof Note) {
			note = (Note) edge.getTarget();
		}
		if (note != null) {
			if (attach) {
				appendAndExecute(SetCommand.create(domain, note, NotationPackage.eINSTANCE.getView_RefElement(), 
						null));
			} else {
				note.setRefElement(null);
			}
		}
		super.applyValue(attach, value);
	}
}
