/*
 * Collects each file entry that has flag D or flag A set into a list of package-selection
 * preferences, keyed by the file's full path. It also stores those flags per file, then stores the
 * whole list for the control state's project.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import com.elrovik.flower.mp.preferences.PackageSelectionPreference;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;

class PreferencesCollector implements Runnable{

	public void run() {
		List<PackageSelectionPreference> list = new ArrayList<PackageSelectionPreference>();
		for(FileEntry fileEntry : (ArrayList<FileEntry>) ControlState.getEntries(controlState)){
			if(FileEntry.getFlagD(fileEntry) || FileEntry.getFlagA(fileEntry)){
				list.add(new PackageSelectionPreference(FileEntry.getFlagD(fileEntry), FileEntry.getFlagA(fileEntry), FileEntry.getFile(fileEntry).getFullPath().toString()));
				ControlState.storeFlags(FileEntry.getFile(fileEntry), FileEntry.getFlagA(fileEntry), FileEntry.getFlagD(fileEntry));
			}
		}
		// Runs even when no entry qualifies, and in that case stores an empty list.
		StyleActionRegistry.getInstance().forProject(ControlState.getProject(controlState)).store(list);
	}

	final ControlState controlState;
	PreferencesCollector(ControlState controlState){
		this.controlState = controlState;
	}
}
