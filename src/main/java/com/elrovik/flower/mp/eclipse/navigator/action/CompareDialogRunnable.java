/*
 * Shows a compare editor input in a window of its own. run builds a resizable application-modal
 * shell whose parent is the active workbench window's shell. It runs the input to compute the
 * comparison, lets the input create its controls in that shell, then opens the shell and
 * dispatches display events until the shell is disposed. Failures while running the input are
 * logged, and the contents are still created afterwards. A CodeSyncListener receives the shell's
 * dispose event.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.compare.codesync.CodeSyncImages;
import com.elrovik.flower.mp.eclipse.compare.codesync.CompareCodesyncPlugin;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Runs the compare editor input and shows its contents in a modal shell,
 * dispatching events until the shell is disposed.
 */
class CompareDialogRunnable implements Runnable {
	private static final String[] strings;

	static {
		String[] source = new String[] {
				decode(""),
				decode("")
		};
		strings = source;
	}

	// Decodes a string literal stored with a repeating XOR mask
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 5) {
			case 0:
				mask = 76;
				break;
			case 1:
				mask = 20;
				break;
			case 2:
				mask = 107;
				break;
			case 3:
				mask = 30;
				break;
			default:
				mask = 26;
				break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}

	final CompareOwner owner;
	final CompareEditorInput input;

	CompareDialogRunnable(CompareOwner owner, CompareEditorInput input){
		this.owner = owner;
		this.input = input;
	}
	
	public void run() { 
		Display display;
		Shell shell2;
		Shell shell;
		
		boolean anchor = BaseNavigatorAction.disabledChecks;
		shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		// Making the shell application-modal blocks input to the other workbench windows while the
		// comparison is shown.
		shell2 = new Shell(shell, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		shell2.setImage(CodeSyncImages.instance.getImage(strings[1]));
		FillLayout layout = new FillLayout();
		layout.type = SWT.VERTICAL;
		shell2.setLayout(layout);
		shell2.addListener(SWT.Dispose, new CodeSyncListener(this));
		shell2.setText(CodeSyncImages.instance.getString(strings[0]));
		
		{
			NullProgressMonitor anchor2 = new NullProgressMonitor();
			try {
				// The input is run before createContents so that the comparison result exists when
				// its viewers are built. With a NullProgressMonitor no progress is reported.
				input.run(anchor2);
			} catch (InterruptedException e1) {
				CompareCodesyncPlugin.log(e1);
			} catch (InvocationTargetException e1) {
				CompareCodesyncPlugin.log(e1);
			}
		}

		input.createContents(shell2);
		shell2.open();
		
		display = shell.getDisplay();
		
		// This nested event loop keeps run from returning until the dialog closes, while events
		// for the dialog and other windows are still dispatched.
		while (!shell2.isDisposed()) {
			if (!display.readAndDispatch()) { 
				display.sleep();
				if (anchor)
					break;
			}			
		}
	}
}
