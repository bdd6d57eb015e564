package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Implementation of the delete action for flower editors
 * Because this could run for a multiselection using an <code>IStructuredSelection</code>,
 * this action is not properly defined as a <code>SelectionListenerAction</code>.
 * <code>EditingDomainFlowerAction</code> also requires the <code>EditingDomain<code>
 * of the <code>EditPart<code>s contained in the <code>IStructuredSelection<code>.
 * Therefore, to be consistent with the requirements, we are using the methods defined
 * by the super-classes. 
 * @see {@link #isEnabled(List)} and {@link #run(List)}
 */
public class DeleteFlowerAction extends EditingDomainFlowerAction {
	
	private static final String actionId = decode("");
	private static final String actionDescription = decode("");
	
	/**
	 * Wrapped DeleteAction instance
	 */
	protected DeleteAction deleteAction ;
	
	public DeleteFlowerAction(){
		deleteAction = new DeleteAction();
		label = deleteAction.getText();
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
					key = 91;
					break;
				case 1:
					key = 28;
					break;
				case 2:
					key = 13;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 101;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public void applyEditingDomain(EditingDomain editingDomain) {
		deleteAction.setEditingDomain(editingDomain);
	}

	public void setEnabledState(boolean enabled) {
		deleteAction.setEnabled(enabled);
	}

	@Override
	public boolean isVisible(List<?> selection) {
		return true;
	}

	/**
	 * Updates the delete action before delegating the query
	 * @param selection the <code>List<?></code> obtained from mixing multiple selections.
	 * @see {@link #updateForSelection(IStructuredSelection)} 
	 */
	@Override
	public boolean isEnabled(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		return deleteAction.isEnabled();
	}

	/**
	 * Updates the delete action before delegating the run operation
	 * @param selection the <code>List<?></code> obtained from mixing multiple selections.
	 * @see {@link #updateForSelection(IStructuredSelection)} 
	 */
	@Override
	public void run(List<?> selection) {
		updateForSelection(new StructuredSelection(selection));
		deleteAction.run();
	}
	
	/**
	 * Applies the necessary extra-parameters on the action.
	 * Searches for an appropriate <code>EditingDomain</code> in the selection.
	 * Also, parses the selected elements for any <code>FlowerElementWrapper</code> instances
	 * and replaces those elements with their associated models inside the selection.
	 * Perform all the above operations to ensure that the wrapped action
	 * doesn't get an illegal selection, and provides consistent results.
	 * @see DialogFactory#getEditingDomain(List)
	 * @see #replaceVirtualElements(IStructuredSelection)
	 * @see #applyEditingDomain(EditingDomain)
	 * @see #setEnabledState(boolean)
	 * @param selection the lists of selected objects obtained from mixing multiple selections
	 */
	public void updateForSelection(IStructuredSelection selection){
		List<?> selectionList = selection.toList();
		EditingDomain selEditingDomain = SemanticElementUtil.getEditingDomain(selectionList);
		//1. Set editing domain and update the action if it exists
		//	 or disable action if not 
		if (selEditingDomain != null) {
			applyEditingDomain(selEditingDomain);
			setEnabledState(deleteAction.updateSelection(selection));
			return ;
		}
		else
			setEnabledState(false);
		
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
			selection = replaceVirtualElements(selection);
			selEditingDomain = SemanticElementUtil.getEditingDomain(selection.toList());
			if (selEditingDomain != null) {
				applyEditingDomain(selEditingDomain);
				setEnabledState(deleteAction.updateSelection(selection));
			}
		}
	}

}
