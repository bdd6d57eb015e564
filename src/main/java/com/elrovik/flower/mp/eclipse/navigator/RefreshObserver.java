/*
 * On any observable update, replaces the model's changedResources with a new empty list and
 * schedules its refreshJob; both arguments are ignored.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

class RefreshObserver implements Observer {

	final NavigatorModel navigator;
	
	RefreshObserver(NavigatorModel arg0) {

		navigator = arg0;
	}

	@Override
	public void update(Observable arg0, Object arg1) {
		navigator.changedResources = new ArrayList();
		navigator.refreshJob.schedule();
	}
}
