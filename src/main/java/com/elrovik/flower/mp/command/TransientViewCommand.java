package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A {@link ViewCommand} which implements {@link View#isTransientChild()} 
 * functionality. 
 */
public class TransientViewCommand extends ViewCommand {
	/**
	 * True if the target view was transient when this command was created;
	 * otherwise execute and undo do nothing beyond the superclass.
	 */
	private boolean wasTransient;
	
	/** Creates an instance with a domain and a view. */ 
	public TransientViewCommand(EditingDomain domain, View view) {
		super(domain, view);
		wasTransient = DomainCommand.enabled ? false : view.isTransientChild();
	}
	
	@Override
	public void undo(){
		boolean enabled = DomainCommand.enabled;
		if (enabled || wasTransient) {
			if (element != null && (enabled || parentElement != null)) {
				view = findView(false);
			}
			new ViewDetachCommand(domain, view).execute();
		}
	}
	
	/** Helper method to return the view. */  
	public View getView() {
		return findView(false);
	}
	
	@Override
	public void execute() {
		boolean enabled = DomainCommand.enabled;
		super.execute();
		if (enabled || wasTransient) {
			if (!enabled) {
				if (view == null) {
					return;
				}
				view = createView();
				if (!view.isTransientChild()) {
					return;
				}
			}
			View parent = enabled ? view : (View) view.eContainer();
			Command afterSave = DocumentationCommand.create(domain, view.getRefElement());
			parent.getPersistentChildren().add((Node) view);
			view.setIsTransientChild(false);
			view.setWasTransientChild(true);
			if (enabled || (afterSave != null && !(afterSave instanceof UnexecutableCommand))) {
				afterSave.execute();
			}
		}
	}
}
