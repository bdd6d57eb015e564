package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Implementation of the redo action for flower editors
 * Delegates to the <code>EMF</code>'s <code>RedoAction</code> instance.
 * Before each delegated operation, it applies the correct <code>EditingDomain</code> to the <code>RedoAction</code>.
 * @see {@link #applyEditingDomain(EditingDomain)}
 */
public class RedoFlowerAction extends EditingDomainFlowerAction {
	
	private static final String actionId = decode("");
	private static final String actionDescription = decode("");
	
	/**
	 * Wrapped RedoAction instance
	 */
	protected RedoAction redoAction ;
	
	public RedoFlowerAction(){
		redoAction = new RedoAction();
		label = redoAction.getText();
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
					key = 78;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 40;
					break;
				default:
					key = 89;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public void applyEditingDomain(EditingDomain editingDomain) {
		redoAction.setEditingDomain(editingDomain);
	}

	public void setEnabledState(boolean enabled) {
		redoAction.setEnabled(enabled);
	}

	@Override
	public boolean isVisible(List<?> selection) {
		return true;
	}
	
	@Override
	public boolean isEnabled(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		return redoAction.isEnabled();
	}
	
	@Override
	public void run(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		redoAction.run();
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
		
		//1. Set editing domain if it exists
		//	 or disable action if not 
		if (selEditingDomain != null){
			applyEditingDomain(selEditingDomain);
			refreshState();
			return ;
		}
		else {
			setEnabledState(false);
		}
		
		Iterator<?> iter = selection.toList().iterator();
		boolean containsVirtualElements = false;
		//2. Check if selection contains any 'virtual' elements
		//   If it does, replace them with their real counterparts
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
		redoAction.update();
		label = redoAction.getText();
	}
	
}
