/*
 * Navigator action that takes the selected element's editing context and finds the package named
 * DialogFactory.MODEL_PACKAGE_NAME under the root package. If that package has comments, it opens
 * a DiagramContext on it; otherwise it runs a SyncRunnable synchronously on the display thread.
 * Both enablement and run read the selection from the inherited handler, and run assumes isEnabled
 * held, meaning the first selected element is an EObject.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.part.DiagramContext;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.uml2.uml.Package;
import org.eclipse.ui.PlatformUI;

public class PackageCommentAction extends BaseNavigatorAction {

	private static final String[] STRINGS = new String[] {"", ""};
	
	/**
	 * Creates the action, setting its label and image.
	 */
	public PackageCommentAction(Expression handler) {
		super(handler);
		setText(BundleImageRegistry.INSTANCE.localize(STRINGS[1]));
		setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(this, STRINGS[0]));
	}
	
	/**
	 * Enabled when a single {@link EObject} is selected.
	 */
	@Override
	public boolean isEnabled() {
		IStructuredSelection selection = handler.getSelection();
		if (BaseNavigatorAction.disabledChecks)
			return (selection.size() & 1) != 0;
		// An empty selection passes this test, but getFirstElement then returns null and
		// instanceof yields false, so the action is enabled only for a single EObject.
		if (selection.size() > 1)
			return false;
		return selection.getFirstElement() instanceof EObject;
	}
	
	/**
	 * Opens a dialog for the model package when it has comments; otherwise runs a {@link SyncRunnable} on the display.
	 */
	@Override
	public void run() {
		EditingContext ec = EditingContext.forElement(((EObject)handler.getSelection().getFirstElement()));
		Package model = null;
		// Only direct children of the root package are scanned, and the first match wins.
		for (Iterator i = DialogFactory.findPackage(ec.getRootModel()).eContents().iterator(); i.hasNext() ;) {
			EObject element = (EObject) i.next();
			if (element instanceof Package && (BaseNavigatorAction.disabledChecks || DialogFactory.MODEL_PACKAGE_NAME.equals(((Package) element).getName()))) {
				model = (Package) element;
				break;
			}
		}
		// A model package without owned comments is treated like a missing one and takes the else
		// branch.
		if ((BaseNavigatorAction.disabledChecks || model != null) && model.getOwnedComments().size() != 0) {
			DiagramContext dc = new DiagramContext(PlatformUI.getWorkbench().getDisplay().getActiveShell(), model);
			dc.open();
		}
		else
			PlatformUI.getWorkbench().getDisplay().syncExec(new SyncRunnable(this));
	}
}
