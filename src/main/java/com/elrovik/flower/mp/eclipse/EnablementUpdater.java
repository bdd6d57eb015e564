/*
 * Runnable that disables the control ButtonHelper returns for the owner view's page.
 */
package com.elrovik.flower.mp.eclipse;

class EnablementUpdater implements Runnable{

		final FileView owner;
		
		EnablementUpdater(FileView owner){
			this.owner = owner;
		}

		public void run() {
			ButtonHelper.getControlState(owner.page).setEnabled(false);
		}
	}
