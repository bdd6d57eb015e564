package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Implementation of the undo action for flower editors
 * Delegates to the <code>EMF</code>'s <code>UndoAction</code> instance.
 * Before each delegated operation, it applies the correct <code>EditingDomain</code> to the <code>UndoAction</code>.
 * @see {@link #applyEditingDomain(EditingDomain)}
 */
public class UndoFlowerAction extends EditingDomainFlowerAction {
	
	private static final String actionId = decode("");
	private static final String actionDescription = decode("");
	
	/**
	 * Wrapped UndoAction instance
	 */
	protected UndoAction undoAction ;
	
	public UndoFlowerAction(){
		undoAction = new UndoAction();
		label = undoAction.getText();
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
					key = 47;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 10;
					break;
				case 3:
					key = 123;
					break;
				default:
					key = 28;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public void applyEditingDomain(EditingDomain editingDomain) {
		undoAction.setEditingDomain(editingDomain);
	}

	public void setEnabledState(boolean enabled) {
		undoAction.setEnabled(enabled);
	}

	@Override
	public boolean isVisible(List<?> selection) {
		return true;
	}
	
	@Override
	public boolean isEnabled(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		return undoAction.isEnabled();
	}
	
	@Override
	public void run(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		undoAction.run();
	}
	
	/**
	 * Applies the necessary extra-parameters on the action.
	 * Searches for an appropriate <code>EditingDomain</code> in the selection.
	 * Replaces those <code>FlowerElementWrapper</code>s with their associated models
	 * @param selection the lists of selected objects obtained from mixing multiple selections
	 * @see {@link #applyEditingDomain(EditingDomain)}
	 * @see {@link #refreshState()}
	 * @see {@link #setEnabledState(boolean)}
	 * @see {@link #replaceVirtualElements(IStructuredSelection)}
	 * @see {@link DialogFactory#getEditingDomain(List)}
	 */
	public void updateForSelection(IStructuredSelection selection){
		EditingDomain selEditingDomain = SemanticElementUtil.getEditingDomain(selection.toList());
		
		// Set editing domain if it exists
		// or disable action if not 
		if (selEditingDomain != null){
			applyEditingDomain(selEditingDomain);
			refreshState();
			return;
		}
		else {
			setEnabledState(false);
		}
		
		Iterator<?> iter = selection.toList().iterator();
		boolean containsVirtualElements = false;
		// Check if selection contains any 'virtual' elements
		// If it does, replace them with their real counterparts
		while (iter.hasNext()){
			Object virtualElement = iter.next();
			boolean isVirtualElement  = virtualElement instanceof FlowerElementWrapper;
			containsVirtualElements = isVirtualElement ? isVirtualElement : containsVirtualElements;
		}
		if (containsVirtualElements){
			replaceVirtualElements(selection);
			selEditingDomain = SemanticElementUtil.getEditingDomain(selection.toList());
			if (selEditingDomain != null){
				applyEditingDomain(selEditingDomain);
				refreshState();
			}
		}
	}

	/**
	 * Forces the action to query the command stack
	 * for its new state and label.
	 */
	public void refreshState() {
		undoAction.update();
		label = undoAction.getText();
	}
	
}
