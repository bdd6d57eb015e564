/*
 * Looks up an action contribution by id in the shared contribution repository and runs it on the
 * objects behind the selected ids, shaped by the contribution's selection mode. When the static
 * runActionListener is set, the action also fills an argument map, which the listener then
 * receives together with this command. The command is attached to the action only while run
 * executes.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ActionExecutor;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.uml2.uml.Element;

/**
 * A command call originating from the flex part. This is a proxy of the actual call to the registered actions
 */
public class InvokeActionCommand2 extends AbstractSimpleDiagramCommand implements FlexToJavaCommand {
	protected String flowerActionId;
	protected List<Integer> selectedIds;
	
	/**
	 * Static, so it is shared by all instances; once set, every execution uses the map-taking run
	 * overload and then notifies it.
	 */
	public static ActionExecutor runActionListener;

	public String getFlowerActionId() {
		return flowerActionId;
	}

	public void setFlowerActionId(String flowerActionId) {
		this.flowerActionId = flowerActionId;
	}

	public List<Integer> getSelectedIds() {
		return selectedIds;
	}

	public void setSelectedIds(List<Integer> selectedIds) {
		this.selectedIds = selectedIds;
	}
	
	/**
	 * Mode 1 swaps views for their semantic element and mode 2 keeps raw objects; other modes
	 * match no case, so every object is skipped. Example: ids [5, 7], where 5 is a View
	 * referencing E and 7 is not a View, give [E, obj7] in mode 1, [view5, obj7] in mode 2 and []
	 * in mode 3.
	 */
	public List<Object> getSelectedObjects(int selectionMode) {
		List<Object> res = new ArrayList<Object>();
		for (Integer id : selectedIds) {
			Object obj = EditingContext.getObject(id);
			switch (selectionMode) {
			case 1:
				// views are replaced by their semantic element, when they have one
				if (obj instanceof View) {
					Element element = ((View) obj).getRefElement();
					res.add(element != null ? element : obj);
				} else 
					res.add(obj);
				break;
				
			case 2:
				res.add(obj);
				break;
			}
		}
		return res;
	}

	public void executeCommand() {
		FlowerActionContribution action = (FlowerActionContribution) FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(flowerActionId);
		action.setInvokeActionCommand(this);
		
		try {
			if (runActionListener != null) {
				// A fresh, empty map per execution; action.run fills it before the listener reads
				// it.
				HashMap mapArgs = new HashMap();
				action.run(getSelectedObjects(action.getSelectionMode()), mapArgs);
				runActionListener.execute(this, mapArgs);
			} else {
				action.run(getSelectedObjects(action.getSelectionMode()));
			}
		} finally {
			action.setInvokeActionCommand(null);
		}
	}

}
