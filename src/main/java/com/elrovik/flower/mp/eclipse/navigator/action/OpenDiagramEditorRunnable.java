/*
 * Opens a diagram in the active workbench page unless an editor for the same diagram input is
 * already open. A fresh DiagramEditorInput is built for the lookup, so finding the editor relies
 * on the input's equality. messages holds the editor id passed to openEditor and the message of
 * the wrapping exception; the static initializer builds both once.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

class OpenDiagramEditorRunnable implements Runnable {
	final Diagram diagram;
	final DiagramAsyncAction owner;

	OpenDiagramEditorRunnable(DiagramAsyncAction owner, Diagram diagram) {
		this.owner = owner;
		
		this.diagram = diagram;
	}

	public void run() {
		try {
			IEditorPart editorPart = 
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditor(new DiagramEditorInput(diagram));
			// An existing editor is left as it is; nothing here activates it or brings it to the
			// front.
			if (editorPart == null) {
				IDE.openEditor(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow()
						.getActivePage(), new DiagramEditorInput(diagram), messages[1]);
			}
		} catch (PartInitException e) {
			throw new RuntimeException(messages[0], e);
		}
	}
	private static final String[] messages;
	static {
		String[] inner$messages = new String[2];
		{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i=0, len=chars.length; i<len; ++i)
			chars[i] ^= (char)(i % 5 == 0 ? '+' : i % 5 == 1 ? '^' : i % 5 == 2 ? 'M' : i % 5 == 3 ? '_' : 16);
		s = new String(chars).intern();
		inner$messages[0] = s;
		}
		{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i=0, len=chars.length; i<len; ++i)
			chars[i] ^= (char)(i % 5 == 0 ? '+' : i % 5 == 1 ? '^' : i % 5 == 2 ? 'M' : i % 5 == 3 ? '_' : 16);
		s = new String(chars).intern();
		inner$messages[1] = s;
		}
		messages = inner$messages;
	}
	
}
