/*
 * Edits one integer setting, the search window, in the plug-in's preference store, and listens to
 * that store from init until dispose; refresh reloads the editor from the store.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

/**
 * The preference page of the model compare; it shows the stored values again when the
 * compare settings change elsewhere.
 */
public class ComparePanel extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * The store key is this class's name followed by .searchWindow.
	 */
	public static final String SEARCH_WINDOW = ComparePanel.class.getName() + ".searchWindow";

	/**
	 * One instance, so dispose removes exactly the listener that init added.
	 */
	private final IPropertyChangeListener settingsListener = new SettingsChangeListener(this);

	private IntegerFieldEditor searchWindow;

	public ComparePanel() {
		super(GRID);
	}

	public void init(IWorkbench workbench) {
		// Registered on the same store that doGetPreferenceStore returns.
		getPreferenceStore().addPropertyChangeListener(settingsListener);
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return EclipseFlowerMPPlugin.getDefault().getPreferenceStore();
	}

	@Override
	protected void createFieldEditors() {
		searchWindow = new IntegerFieldEditor(this, SEARCH_WINDOW, Node2.getString("ComparePanel.searchWindow"), getFieldEditorParent());
		addField(searchWindow);
	}

	public void refresh() {
		// Null until createFieldEditors has run, so an early refresh does nothing.
		if (searchWindow != null) {
			searchWindow.load();
		}
	}

	@Override
	public void dispose() {
		getPreferenceStore().removePropertyChangeListener(settingsListener);
		super.dispose();
	}
}
