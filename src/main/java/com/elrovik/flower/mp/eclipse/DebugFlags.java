/*
 * Preference page with one radio button per presentation option, each labelled through the
 * bundle's message lookup and preselected from the stored preference, with one
 * PreferenceSelectionListener shared by all buttons. A static property-change listener, returned
 * by getPropertyChangeListener, queues a refresh of every instantiated common navigator in the
 * active page.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * The preference page of the plug-in: how the navigators present the models. The navigators are
 * refreshed when the choice changes.
 */
public class DebugFlags extends PreferencePage implements IWorkbenchPreferencePage {

	public static boolean DEBUG;
	public static boolean enabled;

	private static final IPropertyChangeListener propertyChangeListener = new IPropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// Without an active window or page there are no views to refresh.
			if (window == null || window.getActivePage() == null) {
				return;
			}
			for (IViewReference reference : window.getActivePage().getViewReferences()) {
				// getView(false) does not restore views, so only navigators already created are
				// refreshed.
				if (reference.getView(false) instanceof CommonNavigator) {
					// The view is named by id and refreshed later on the UI thread.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new RefreshViewerRunnable(reference.getId()));
				}
			}
		}
	};

	public static IPropertyChangeListener getPropertyChangeListener() {
		return propertyChangeListener;
	}

	public void init(IWorkbench workbench) {
		// Hides the Restore Defaults and Apply buttons.
		noDefaultAndApplyButton();
	}

	protected IPreferenceStore doGetPreferenceStore() {
		return EclipseFlowerMPPlugin.getDefault().getPreferenceStore();
	}

	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		// forValue maps the stored string to an option, and each button is selected by identity
		// against it.
		PresentationOption selected = PresentationOption.forValue(getPreferenceStore().getString(PreferenceSelectionListener.getPreferenceKey()));
		PreferenceSelectionListener listener = new PreferenceSelectionListener(this);
		// The four options in fixed order; each button keeps its option as data, so the choice can
		// be read back from the button.
		for (PresentationOption option : new PresentationOption[] { PresentationOption.FIRST, PresentationOption.SECOND, PresentationOption.THIRD, PresentationOption.FOURTH }) {
			Button button = new Button(composite, SWT.RADIO);
			button.setText(BundleImageRegistry.INSTANCE.getMessage(option.getValue()));
			button.setData(option);
			button.setSelection(option == selected);
			button.addSelectionListener(listener);
		}
		return composite;
	}
}
