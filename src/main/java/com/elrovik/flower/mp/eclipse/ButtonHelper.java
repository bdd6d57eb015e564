/*
 * Holds the control, progress dialog and readiness flag of a file copy; logged messages go to the
 * dialog as text, and the static helpers resolve a name inside a container and append a suffix to
 * a name.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Control;

/**
 * Owner of a file copy: the control it disables while copying, the dialog that shows the progress.
 */
public class ButtonHelper {
	private Control control;
	private TextInfoDialog progress;
	private boolean ownerReady;

	public ButtonHelper(Control control, TextInfoDialog progress, boolean ownerReady) {
		this.control = control;
		this.progress = progress;
		this.ownerReady = ownerReady;
	}

	static Control getControlState(ButtonHelper page) {
		return page.control;
	}

	static IFile createContents(ButtonHelper owner, String name, IFolder folder, IContainer container) {
		// Only the name and container are used: the name is a container-relative path, e.g.
		// "a.txt" in project P gives P/a.txt, and the file need not exist yet.
		return container.getFile(new Path(name));
	}

	static String getFileName(ButtonHelper owner, String name, String suffix) {
		// Plain concatenation, e.g. "model" and ".uml" give "model.uml".
		return name + suffix;
	}

	public boolean isOwnerReady() {
		return ownerReady;
	}

	public void logMessage(String message) {
		progress.showText(message);
	}

	public String formatError(Exception e) {
		return e.getLocalizedMessage();
	}

	public TextInfoDialog getProgress() {
		return progress;
	}
}
