/*
 * Adds values to a notation view feature. When the owner is a view nested in a descriptor-adapted
 * parent and the feature is styles, source edges or target edges, the add is paired with a
 * TransientViewCommand. Execute and redo run that command first, and redo retargets the add onto
 * its transient view. Undo restores the original view, undoes the add, then undoes the transient
 * command.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorNotifyAdapter;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ViewAddCommand extends AddCommand {

	private TransientViewCommand viewCommand = null;
	private boolean hasViewCommand = false;

	public ViewAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection, int index) {
		super(domain, owner, feature, (Collection) collection, index);
		
		isNestedView((View) owner);
		// The owner must be a View, since it is cast without a check.
		if (isNestedView((View)owner) 
				&& (NotationPackage.eINSTANCE.getView_Styles().equals(feature) 
						|| NotationPackage.eINSTANCE.getView_SourceEdges().equals(feature) 
						|| NotationPackage.eINSTANCE.getView_TargetEdges().equals(feature))) {

			viewCommand = new TransientViewCommand(domain, (View) owner);
			hasViewCommand = true;
		}
	}

	/**
	 * True only when the parent is itself a View whose notify adapter is a
	 * ViewDescriptorNotifyAdapter.
	 */
	public static boolean isNestedView(View view) {
		return view.getOwner() instanceof View && ((View)view.getOwner()).getNotifyAdapter() instanceof ViewDescriptorNotifyAdapter;
	}
	
	@Override
	public void doExecute() {
		if (hasViewCommand)
			viewCommand.execute();
		super.doExecute();
	}

	@Override
	public void doRedo() {
		if (hasViewCommand) {
			viewCommand.execute();
			// owner and ownerList are recomputed together because the add works on ownerList; the
			// transient view from this fresh execution becomes the target.
			owner = viewCommand.getTransientView();
			ownerList = getOwnerList(owner, feature);
		}
		super.doRedo();
	}

	@Override
	public void doUndo() {
		if (hasViewCommand) {
			owner = viewCommand.getView();
			ownerList = getOwnerList(owner, feature);
		}
		super.doUndo();
		
		if (hasViewCommand) {
			viewCommand.setView((View)owner); 
			viewCommand.undo();
		}
	}
}
