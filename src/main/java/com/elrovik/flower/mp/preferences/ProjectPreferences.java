/*
 * Reads and writes a project's style actions and package selections in one preferences node. Each
 * write first removes the whole subtree and rebuilds it from the given list, then flushes, so the
 * stored content matches the last list written. Backing-store failures surface as
 * IllegalStateException.
 */
package com.elrovik.flower.mp.preferences;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The style actions and package selections of a project, kept in its project-scoped preferences.
 */
public class ProjectPreferences {

	/**
	 * Layout: styleActions/<action id> holds name and one child per style id with owner and value;
	 * packageSelections/<index> holds flagD, flagA and path.
	 */
	private static final String STYLE_ACTIONS = "styleActions"; //$NON-NLS-1$
	private static final String PACKAGE_SELECTIONS = "packageSelections"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$
	private static final String OWNER = "owner"; //$NON-NLS-1$
	private static final String VALUE = "value"; //$NON-NLS-1$
	private static final String FLAG_D = "flagD"; //$NON-NLS-1$
	private static final String FLAG_A = "flagA"; //$NON-NLS-1$
	private static final String PATH = "path"; //$NON-NLS-1$

	private IEclipsePreferences node;

	public ProjectPreferences(IEclipsePreferences node) {
		this.node = node;
	}

	public List<StyleActionEntry> getEntries() {
		List<StyleActionEntry> entries = new ArrayList<StyleActionEntry>();
		try {
			Preferences actions = node.node(STYLE_ACTIONS);
			for (String id : actions.childrenNames()) {
				Preferences action = actions.node(id);
				// A missing name falls back to the action's id.
				StyleActionEntry entry = new StyleActionEntry(id, action.get(NAME, id));
				for (String key : action.childrenNames()) {
					Preferences style = action.node(key);
					// The style id is the child node's name; values come back as strings whatever
					// type was stored, and as null when none was written.
					entry.obtainStyles().add(new StyleEntry(style.get(OWNER, null), key, style.get(VALUE, null)));
				}
				entries.add(entry);
			}
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
		return entries;
	}

	public void setEntries(List<StyleActionEntry> entries) {
		try {
			// Removing and then recreating the node drops actions and styles that are no longer in
			// the list.
			node.node(STYLE_ACTIONS).removeNode();
			Preferences actions = node.node(STYLE_ACTIONS);
			for (StyleActionEntry entry : entries) {
				// Two entries with the same id share one node: the later name wins and their
				// styles merge.
				Preferences action = actions.node(entry.getId());
				action.put(NAME, entry.getName());
				for (StyleEntry styleEntry : entry.obtainStyles()) {
					Preferences style = action.node(styleEntry.getStyleId());
					// Preferences.put rejects null, so owner and name must be set; a null value is
					// skipped instead and reads back as null.
					style.put(OWNER, styleEntry.getOwner());
					if (styleEntry.getValue() != null) {
						// Stored through String.valueOf, so for example Integer 12 becomes "12"
						// and is read back as that string.
						style.put(VALUE, String.valueOf(styleEntry.getValue()));
					}
				}
			}
			// Flushing writes the node to the project's preferences store right away.
			node.flush();
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public List<PackageSelectionPreference> getPackageSelections() {
		List<PackageSelectionPreference> selections = new ArrayList<PackageSelectionPreference>();
		try {
			Preferences all = node.node(PACKAGE_SELECTIONS);
			for (String index : all.childrenNames()) {
				Preferences selection = all.node(index);
				// Absent flags read as false and an absent path reads as null.
				selections.add(new PackageSelectionPreference(selection.getBoolean(FLAG_D, false), selection.getBoolean(FLAG_A, false), selection.get(PATH, null)));
			}
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
		return selections;
	}

	public void store(List<PackageSelectionPreference> selections) {
		try {
			node.node(PACKAGE_SELECTIONS).removeNode();
			Preferences all = node.node(PACKAGE_SELECTIONS);
			for (int i = 0; i < selections.size(); i++) {
				// Children are named by list position, "0" up to size minus one.
				Preferences selection = all.node(String.valueOf(i));
				selection.putBoolean(FLAG_D, selections.get(i).getFlagD());
				selection.putBoolean(FLAG_A, selections.get(i).getFlagA());
				// The path must not be null, as put rejects null values.
				selection.put(PATH, selections.get(i).getPath());
			}
			node.flush();
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}
}
