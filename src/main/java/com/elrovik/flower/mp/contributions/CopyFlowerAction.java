/*
 * Wraps an EMF copy action so it can be offered as a flower action contribution. Both isEnabled
 * and run turn the given objects into a structured selection, look up an editing domain for them
 * and hand the domain and selection to the wrapped action before querying or running it, so run
 * never relies on an earlier isEnabled call.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.DialogFactory;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CopyAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class CopyFlowerAction extends EditingDomainFlowerAction {
    private static final String imageName = "".intern();
	private static final String groupName = "".intern();
	
	protected CopyAction copyAction = new FlowerCopyAction(this);
	
	public void setEditingDomain(EditingDomain domain) {
		copyAction.setEditingDomain(domain);
	}
	
	public void setEnabled(boolean flag) {
		copyAction.setEnabled(flag);
	}
	
	public CopyFlowerAction() {
		label = copyAction.getText();
		image = imageName;
		group = groupName;
		
	}
	
	@Override
	public boolean isVisible(List<?> objects) {
		return true;
	}
	
	@Override
	public boolean isEnabled(List<?> objects) {
		updateSelection(new StructuredSelection(objects));
		return copyAction.isEnabled();
	}
	
	@Override
	public void run(List<?> objects) {
		updateSelection(new StructuredSelection(objects));
		copyAction.run();
	}
	
	public void updateSelection(IStructuredSelection iselection) {
		EditingDomain domain = SemanticElementUtil.getEditingDomain(iselection.toList());
		if (domain != null) {
			setEditingDomain(domain);
			// The wrapped action's own check of the selection decides whether copying is enabled.
			setEnabled(copyAction.updateSelection(iselection));
		} else {
			// No editing domain was found for the objects, so the action is turned off; a domain
			// set by an earlier call stays on the wrapped action.
			setEnabled(false);
		}
	}
}
