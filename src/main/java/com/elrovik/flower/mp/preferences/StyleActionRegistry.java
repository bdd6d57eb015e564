/*
 * Lazy singleton that wraps a project's preference node under this plug-in's qualifier, and reads
 * the plug-in's boolean preferences from the instance scope.
 */
package com.elrovik.flower.mp.preferences;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * Gives the preferences of a project and the boolean preferences of the plug-in.
 */
public class StyleActionRegistry {

	private static final String QUALIFIER = "com.elrovik.flower.mp"; //$NON-NLS-1$

	private static StyleActionRegistry instance;

	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static StyleActionRegistry getInstance() {
		if (instance == null)
			instance = new StyleActionRegistry();
		return instance;
	}

	public ProjectPreferences forProject(IProject project) {
		// Each call wraps the node in a new ProjectPreferences; getProjectPreferences and
		// getStyleActions give the same result.
		return new ProjectPreferences(new ProjectScope(project).getNode(QUALIFIER));
	}

	public ProjectPreferences getProjectPreferences(IProject project) {
		return forProject(project);
	}

	public ProjectPreferences getStyleActions(IProject project) {
		return forProject(project);
	}

	public boolean getBoolean(String key) {
		// A key that was never set reads as false.
		return InstanceScope.INSTANCE.getNode(QUALIFIER).getBoolean(key, false);
	}
}
