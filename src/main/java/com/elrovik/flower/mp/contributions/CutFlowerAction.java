/*
 * Follows the same pattern as the copy contribution, around an EMF cut action: every isEnabled or
 * run call rebuilds a structured selection from the objects, resolves their editing domain and
 * feeds both to the wrapped cut action first.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.DialogFactory;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CutAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class CutFlowerAction extends EditingDomainFlowerAction {
    private static final String imageName = "".intern();
	private static final String groupName = "".intern();
	
	protected CutAction cutAction = new FlowerCutAction(this);
	
	public void setEditingDomain(EditingDomain domain) {
		cutAction.setEditingDomain(domain);
	}
	
	public void setEnabled(boolean flag) {
		cutAction.setEnabled(flag);
	}
	
	public CutFlowerAction() {
		label = cutAction.getText();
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
		return cutAction.isEnabled();
	}
	
	@Override
	public void run(List<?> objects) {
		updateSelection(new StructuredSelection(objects));
		cutAction.run();
	}
	
	public void updateSelection(IStructuredSelection iselection) {
		EditingDomain domain = SemanticElementUtil.getEditingDomain(iselection.toList());
		if (domain != null) {
			setEditingDomain(domain);
			// Enablement comes from the wrapped cut action accepting this selection, so an
			// unsuitable selection leaves it disabled.
			setEnabled(cutAction.updateSelection(iselection));
		} else {
			// No domain was found for the objects, so the cut is switched off.
			setEnabled(false);
		}
	}
}
