package com.elrovik.flower.mp.command.flextojava;

import org.eclipse.emf.edit.domain.EditingDomain;

public class AbstractCreateOrUpdateEdgeCommand extends AbstractEMFDiagramCommand{

	// the editing domain as it was when execute() ran
	EditingDomain editingDomain2;
	
	@Override
	public void execute() {
		super.execute();
		editingDomain2 = editingDomain;
	}
	
}
