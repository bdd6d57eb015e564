package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;

public class ViewerDropAdapter extends EditingDomainViewerDropAdapter {

	protected ModelViewPart host;
	protected Object lastItem;
	protected EditingDomain itemDomain;

	public ViewerDropAdapter(ModelViewPart host) {
		super(null, host.getViewer());
		this.host = host;
	}

	@Override
	public void dragEnter(DropTargetEvent event) {
		if (host.getEditingDomain() != null) {
			domain = host.getEditingDomain();
			super.dragEnter(event);
			return;
		}
		domain = null;
		event.detail = DND.DROP_NONE;
	}

	@Override
	public void dragOver(DropTargetEvent event) {
		event.feedback = getAutoFeedback() | DND.FEEDBACK_SELECT;

		// domain is null when the host had no editing domain on drag enter
		if (domain == null) {
			event.detail = DND.DROP_NONE;
			return;
		}

		Object item = event.item;

		// the editing domain of the item is determined only when the item under the cursor changes
		if (item != lastItem) {
			// Reset to null
			lastItem = event.item;
			itemDomain = null;
			if (item != null) {
				if (event.item.getData() != null) {
					// Determine editing domain by taking the data of the item
					itemDomain = AdapterFactoryEditingDomain.getEditingDomainFor(event.item.getData());
					if (itemDomain == domain && itemDomain != null) {
						// item is an object in the same model as the editor, go ahead
					} else {
						event.detail = DND.DROP_NONE;
						return;
					}
				} else {
					event.detail = DND.DROP_NONE;
					return;
				}
			} else {
				event.detail = DND.DROP_NONE;
				return;
			}
		}

		// is the item assigned to the default domain of the current editor?
		if (itemDomain == null || itemDomain != domain) {
			// it is not, don't allow drop
			event.detail = DND.DROP_NONE;
			return;
		}
		super.dragOver(event);
	}

}
