package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.DialogFactory;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/*******************************************************************************
 * Implementation of the paste action for flower editors
 * Delegates to the <code>EMF</code>'s <code>PasteAction</code> instance.
 * Before each delegated operation, it applies the correct <code>EditingDomain</code> to the <code>PasteAction</code>.
 * @see {@link applyEditingDomain}
 *******************************************************************************/

public class PasteFlowerAction extends EditingDomainFlowerAction {

	private static final String actionId = decode("");
	private static final String actionDescription = decode("");
	
	/**
	 * Wrapped PasteAction instance
	 */
	protected PasteAction pasteAction;
	
	public PasteFlowerAction(){
		pasteAction = new FlowerPasteAction(this);
		label = pasteAction.getText();
		image = actionId;
		description = actionDescription;
	}	

	/**
	 * Decodes a string constant stored in encoded form.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 43;
					break;
				case 1:
					key = 45;
					break;
				case 2:
					key = 77;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 17;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
		
	public void applyEditingDomain(EditingDomain editingDomain){
		pasteAction.setEditingDomain(editingDomain);
	}

	public void setEnabledState(boolean enabled) {
		pasteAction.setEnabled(enabled);
	}

	@Override
	public boolean isVisible(List<?> selection) {
		return true;
	}
	
	@Override
	public boolean isEnabled(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		return pasteAction.isEnabled();
	}
	
	@Override
	public void run(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		pasteAction.run();
	}
	
	/**
	 * Applies the necessary extra-parameters on the action.
	 * Searches for an appropriate <code>EditingDomain</code> in the selection.
	 * @param selection the lists of selected objects obtained from mixing multiple selections
	 * @see {@link applyEditingDomain(EditingDomain)}
	 * @see {@link setEnabledState(boolean)}
	 * @see {@link DialogFactory#getEditingDomain(List)}
	 */
	public void updateForSelection(IStructuredSelection selection){
		EditingDomain selEditingDomain = SemanticElementUtil.getEditingDomain(selection.toList());
		
		//1. Set editing domain if it exists
		//	 or disable action if not 
		if (selEditingDomain != null){
			applyEditingDomain(selEditingDomain);
			setEnabledState(pasteAction.updateSelection(selection));
		}
		else
			setEnabledState(false);
	}
	
}
