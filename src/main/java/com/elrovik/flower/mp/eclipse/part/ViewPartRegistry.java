/*
 * A lazily created singleton that caches one ViewPartComposite for each view site id. It builds
 * the composite by reflection on the first request and reuses it later, moving it under a new
 * parent when a different one is given. Disposing a composite removes it from the cache, so the
 * next request builds a new one.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.ViewPart;

/**
 * Registry of the ViewPartComposites. The key by which a ViewPartComposite is registered it's getSite().getId()
 */
public class ViewPartRegistry {

	private static ViewPartRegistry instance;

	/**
	 * Only getInstance is synchronized, and access to this map is not.
	 */
	private HashMap<String, ViewPartComposite> views = new HashMap<String, ViewPartComposite>();

	public static synchronized ViewPartRegistry getInstance() {
		if (instance==null) {
			instance = new ViewPartRegistry();
		}
		return instance;
	}

	public ViewPartComposite getView(final ViewPart viewPart, Composite parent, Class<? extends ViewPartComposite> clazz) {
		ViewPartComposite result = views.get(viewPart.getSite().getId());
		if (result == null) {
			// construct and register
			try {
				// The class needs a public constructor taking (Composite, int, IViewPart). Any
				// reflective failure is rethrown as a RuntimeException.
				result = clazz.getConstructor(Composite.class, int.class, IViewPart.class).newInstance(parent, SWT.NONE, viewPart);
				result.setShellTitle(viewPart.getTitle());
				result.addDisposeListener(new DisposeListener(){
					public void widgetDisposed(DisposeEvent e) {
						// unregister the disposed composite
						views.values().remove(e.widget);
					}
				});
				views.put(viewPart.getSite().getId(), result);
			} catch (Exception e1) {
				throw new RuntimeException(e1);
			}
		} else {
			// reuse and reparent
			if (result.getParent() != parent) {
				// Reparenting moves the existing widget, keeping its state, instead of building a
				// second one.
				result.setParent(parent);
			}
		}
		return result;
	}

}
