package com.elrovik.flower.mp.command;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Compound command that runs a {@link DiagramSorter} on the given objects and
 * then deletes them.
 */
public class DeleteObjectsCommand extends CompoundCommand {
	private EditingDomain domain;

	private List<EObject> objects;

	/** When non-zero, canExecute only checks the parity of the object count. */
	public static int flags;
	
	/** Returns the editing domain. */ 
	public EditingDomain getDomain() {
		return domain;
	}

	/** Sets the associated editing domain. */ 
	public void setDomain(EditingDomain domain) {
		this.domain = domain;
	}

	/** Returns the objects to be deleted. */ 
	public Collection<EObject> getObjects() {
		return objects;
	}

	/** Sets the objects to be deleted. */ 
	public void setObjects(List<EObject> objects) {
		this.objects = objects;
	}
	
	/** Creates an instance with a domain and list of objects. */ 
	public DeleteObjectsCommand(EditingDomain domain, List<EObject> objects) {
		super(EMFEditPlugin.INSTANCE.getString(labels[1]), EMFEditPlugin.INSTANCE.getString(labels[0]));
		this.domain = domain;
		this.objects = objects;
	}

	/** Runs the sorter and then the delete command on the objects. */ 
	@Override
	public void execute() {
		appendAndExecute(new DiagramSorter(domain, objects));
		appendAndExecute(DeleteCommand.create(domain, objects));
	}

	public boolean canExecute() {
		if (flags != 0) {
			return (objects.size() & 1) != 0;
		}
		return objects != null && objects.size() > 0;
	}

	private static final String[] labels = new String[] {
		"",
		"",
	};
}
