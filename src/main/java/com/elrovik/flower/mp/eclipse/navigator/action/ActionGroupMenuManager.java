/*
 * Presents a group of wrapped actions as a submenu whose entries are rebuilt from the group's
 * currently enabled children each time enablement is queried. Handler setup, activity and the
 * underlying action are all delegated to the wrapped group.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.FlowerAction;

public class ActionGroupMenuManager extends ImageMenuManager implements NavigatorAction {
	private FlowerActionWrapper group;
	
	/**
	 * Passes the same context to every child; the group itself keeps no handler.
	 */
	public void setHandler(NavigatorContext context) {
		for (FlowerActionWrapper child : group.getChildren()) {
			child.setHandler(context);
		}
	}

	public ActionGroupMenuManager(FlowerActionWrapper group) {
		super(group.getText());
		// A group without a child list is rejected here, since setHandler and isEnabled iterate
		// that list without a null check.
		if (group.getChildren() == null) {
			throw new RuntimeException(errorMessage);
		}
		
		this.group = group;
		this.imageDescriptor = group.getImageDescriptor();
	}

	public boolean isEnabled() {
		// Clearing first keeps children enabled on an earlier call from lingering or being added
		// twice; with no enabled child the submenu is empty and the group reports disabled.
		removeAll();
		for (FlowerActionWrapper action : group.getChildren()) {
			if (action.isEnabled()) {
				add(action);
			}
		}

		return getSize() > 0;
	}

	public boolean isActive() {
		return group.isActive();
	}
	
	public FlowerAction getFlowerAction() {
		return group.getFlowerAction();
	}
	
	public FlowerActionWrapper getActions() {
		return group;
	}
	
	private static final String errorMessage;
	static {
		{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i=0, len=chars.length; i<len; ++i)
			chars[i] ^= (char)(i % 5 == 0 ? 'Y' : i % 5 == 1 ? 'P' : i % 5 == 2 ? 'S' : i % 5 == 3 ? 'Z' : 39);
		s = new String(chars).intern();
		errorMessage = s;
		}
		}
}
