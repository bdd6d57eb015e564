/*
 * Unwraps each TreeNode and labels its value: a List value is read as a diagnostic entry, anything
 * else goes to the adapter-factory label provider.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels the tree nodes of {@link DiagnosticsDialog}: model objects through their item
 * providers, diagnostics (a severity and a message) by their message and severity icon.
 */
class ElementLabelProvider extends AdapterFactoryLabelProvider {

	ElementLabelProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		Object value = ((TreeNode) object).getValue();
		if (value instanceof List)
			return String.valueOf(((List<?>) value).get(1));
		return super.getText(value);
	}

	@Override
	public Image getImage(Object object) {
		Object value = ((TreeNode) object).getValue();
		if (value instanceof List) {
			int severity = (Integer) ((List<?>) value).get(0);
			// Severity is ranked: ERROR or anything higher, CANCEL included, gets the error icon,
			// exactly WARNING the warning icon, and OK or INFO the info icon.
			String key = severity >= Diagnostic.ERROR ? ISharedImages.IMG_OBJS_ERROR_TSK : severity == Diagnostic.WARNING ? ISharedImages.IMG_OBJS_WARN_TSK : ISharedImages.IMG_OBJS_INFO_TSK;
			// Shared workbench images belong to the workbench, so none are disposed here.
			return PlatformUI.getWorkbench().getSharedImages().getImage(key);
		}
		return super.getImage(value);
	}
}
