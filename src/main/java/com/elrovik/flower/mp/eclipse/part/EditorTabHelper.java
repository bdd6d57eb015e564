/*
 * Hosts a standard property sheet page inside EditorTabsPart, with property sources taken from the
 * globally registered EMF item providers. createControl builds the page and subscribes it to
 * selection changes of the workbench page, so it follows whatever the user selects; dispose undoes
 * that and frees the adapter factory.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.PageSite;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * The properties tab of {@link EditorTabsPart}: the properties of the selected element.
 */
class EditorTabHelper {

	final EditorTabsPart part;
	private PropertySheetPage page;
	private ComposedAdapterFactory adapterFactory;

	EditorTabHelper(EditorTabsPart part) {
		this.part = part;
	}

	public Control createControl(Composite parent) {
		adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		page = new PropertySheetPage();
		page.setPropertySourceProvider(new AdapterFactoryContentProvider(adapterFactory));
		// The page is given a site built from the part's view site before its control is created.
		page.init(new PageSite(part.getViewSite()));
		page.createControl(parent);
		part.getSite().getPage().addSelectionListener(page);
		return page.getControl();
	}

	public void setFocus() {
		if (page != null) {
			page.setFocus();
		}
	}

	public void dispose() {
		// Does nothing if createControl never ran, since page is then still null.
		if (page != null) {
			part.getSite().getPage().removeSelectionListener(page);
			page.dispose();
			adapterFactory.dispose();
		}
	}
}
