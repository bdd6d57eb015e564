/*
 * Wraps a reveal step as an EMF command: execute finds the view that the action created for the
 * element and, when that view is hidden, runs a visibility command on it and keeps that command,
 * so undo and redo are forwarded to it and do nothing when no view needed revealing.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;
import com.elrovik.flower.mp.command.flextojava.SetElementVisibleStyleCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptors;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * Makes the view of an element visible in the diagram of an invoke action
 * command, if it is not visible yet.
 */
class ActionBarsHandler extends AbstractCommand {

	private EditingDomain editingDomain;
	private InvokeActionCommand2 action;
	private Element element;
	/**
	 * Null until execute actually had to reveal a view; undo and redo test it for that.
	 */
	private Command undoCommand;
	final ElementCommandAction owner;

	public ActionBarsHandler(ElementCommandAction owner, Element element, EditingDomain editingDomain, InvokeActionCommand2 action) {
		super();
		this.owner = owner;
		this.element = element;
		this.editingDomain = editingDomain;
		this.action = action;
	}
	
	/**
	 * Returning true lets AbstractCommand treat this command as always executable.
	 */
	protected boolean prepare() {
		return true;
	}
	
	public void execute() {
		View view = ElementCommandAction.findCreatedView(action, element);
		if(view!=null) {
			if(!ViewDescriptors.isVisible(view)){
				undoCommand = new SetElementVisibleStyleCommand(view, true, (Diagram)EditingContext.findById(action.getDiagramId()), editingDomain);
				undoCommand.execute();				
			}
		}
		
	}
	
	public void undo() {
		if(undoCommand != null)
			undoCommand.undo();
	}
	
	public void redo() {
		if(undoCommand != null)
			undoCommand.redo();
	}

}
