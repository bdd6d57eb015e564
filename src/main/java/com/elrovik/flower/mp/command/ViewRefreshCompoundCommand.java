/*
 * Compound command that refreshes an optional view after each execute, undo and redo of its
 * children. It skips the refresh when no view is set.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorNotifyAdapter;

import org.eclipse.emf.common.command.CompoundCommand;

public class ViewRefreshCompoundCommand extends CompoundCommand
{
	private View view = null;
	public void setView(View view) {this.view = view;}
	public View getView() {return view;}
	
	private void refreshView() {
		if (view == null)
			return;
		ViewDescriptorNotifyAdapter.refresh(view);
	}

	protected boolean prepare()
	{
		// An empty compound is treated as executable here, whereas CompoundCommand's own prepare
		// rejects an empty list.
		return (!commandList.isEmpty()) ? super.prepare() : true;
	}
	
	public void execute()
	{
	    super.execute();
	    // The refresh comes after the children run, so the view reflects their changes.
	    refreshView();
	}
	
	public void undo(){
		super.undo();
		refreshView();
	}

	public void redo() {
		super.redo();
		refreshView();
	}
}
