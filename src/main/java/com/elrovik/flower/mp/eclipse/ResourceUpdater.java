package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

import com.elrovik.flower.mp.preferences.PackageSelectionPreference;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;

/**
 * Keeps the flags of the model files selected on the projects' property pages, and loads
 * these models.
 */
public class ResourceUpdater {

	public static final ResourceUpdater INSTANCE = new ResourceUpdater();

	/**
	 * The flags A and D of each selected file.
	 */
	public static Map<IFile, boolean[]> flagsByFile = new HashMap<IFile, boolean[]>();

	/**
	 * Reads the package selections of the open projects and loads their files in a job.
	 */
	public void initialize() {
		ArrayList<IFile> files = new ArrayList<IFile>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (!project.isOpen()) {
				continue;
			}
			for (PackageSelectionPreference selection : StyleActionRegistry.getInstance().getProjectPreferences(project).getPackageSelections()) {
				IFile file = project.getWorkspace().getRoot().getFile(new Path(selection.getPath()));
				if (file.exists()) {
					flagsByFile.put(file, new boolean[] { selection.getFlagA(), selection.getFlagD() });
					files.add(file);
				}
			}
		}
		if (!files.isEmpty()) {
			new FileProcessingJob(this, files).schedule();
		}
	}

	/**
	 * Loads the model of the file if one of its flags is set.
	 */
	static void update(ResourceUpdater updater, IFile file) {
		boolean[] flags = flagsByFile.get(file);
		if (flags != null && (flags[0] || flags[1])) {
			CodeSyncManager.INSTANCE.get(file);
		}
	}
}
