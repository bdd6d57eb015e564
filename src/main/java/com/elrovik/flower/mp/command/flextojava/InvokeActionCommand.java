/*
 * Runs a registered action, looked up by id in the FlowerDefinition held by the diagram's
 * EditingContext, against the semantic elements behind a list of view ids. setDiagramId must run
 * before executeCommand so the editing domain is captured, and setViewsIds resolves the views and
 * their referenced elements eagerly. While run executes, the command is attached to the action so
 * the action can reach it, and it is detached afterwards.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A command call originating from the flex part. This is a proxy of the actual call to the registered actions
 */
public class InvokeActionCommand extends AbstractSimpleDiagramCommand implements FlexToJavaCommand {
	private String flowerActionId;
	private List<Integer> viewsIds;
	private List<View> views;
	private List refElements;
	private EditingDomain editingDomain;

	@Override
	public void setDiagramId(long id) {
		super.setDiagramId(id);

		// Only an EditingContext is kept, because executeCommand casts to it to reach getUserData;
		// any other domain leaves null, which makes executeCommand return without doing anything.
		editingDomain = EditingContext.getEditingDomain(diagram);
		if (!(editingDomain instanceof EditingContext))
			editingDomain = null;		
	}

	public String getFlowerActionId() {
		return flowerActionId;
	}

	public void setFlowerActionId(String flowerActionId) {
		this.flowerActionId = flowerActionId;
	}

	public List<Integer> getViewsIds() {
		return viewsIds;
	}

	public void setViewsIds(List<Integer> viewsIds) {
		this.viewsIds = viewsIds;

		if (viewsIds != null) {
			this.refElements = new ArrayList<Object>();
			views = new ArrayList<View>();

			for (Integer integer : viewsIds) {
				// Each id must resolve to a View; a null referenced element is still added, so
				// refElements stays index-aligned with views.
				View view = (View) EditingContext.getObject(integer);
				views.add(view);
				refElements.add(view.getRefElement());
			}
		}
	}

	public List<View> getViews() {
		return views;
	}

	public void executeCommand() {
		if (editingDomain == null)
			return;
		
		FlowerDefinition def = ((EditingContext) editingDomain).getUserData();
		FlowerAction action = def.getActionsById().get(flowerActionId);
		action.setInvokeActionCommand(this);
		
		try {
			action.run(refElements);
		} finally {
			// Runs in finally so the action drops its back-reference even when run throws.
			action.setInvokeActionCommand(null);
		}
	}
}
