/*
 * Replays a key press caught by Flex as a workbench key binding. executeCommand first reads the
 * workbench selection on the UI thread through SelectionGetter. In a second syncExec it builds a
 * key stroke from the modifier flags and key code, looks up the binding that matches it exactly,
 * and executes that binding's command with the captured selection as the current selection. A key
 * with no binding, or a binding with no command, is ignored.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;

import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.bindings.Binding;
import org.eclipse.jface.bindings.keys.KeySequence;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.swt.SWT;
import org.eclipse.ui.ISources;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.keys.IBindingService;

/**
 * A key that Flex caught: runs the workbench command bound to it on the workbench selection.
 */
public class SendKeysCommand extends AbstractSimpleCommand {

	private int keyCode;
	private boolean ctrlKey;
	private boolean shiftKey;
	private boolean altKey;

	public int getKeyCode() {
		return keyCode;
	}
	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}
	public boolean isCtrlKey() {
		return ctrlKey;
	}
	public void setCtrlKey(boolean ctrlKey) {
		this.ctrlKey = ctrlKey;
	}
	public boolean isShiftKey() {
		return shiftKey;
	}
	public void setShiftKey(boolean shiftKey) {
		this.shiftKey = shiftKey;
	}
	public boolean isAltKey() {
		return altKey;
	}
	public void setAltKey(boolean altKey) {
		this.altKey = altKey;
	}

	@Override
	public void executeCommand() {
		final SelectionGetter getter = new SelectionGetter(this);
		// syncExec blocks until run has finished, so the getter's selection is set before the
		// second runnable reads it.
		PlatformUI.getWorkbench().getDisplay().syncExec(getter);
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// Ctrl maps to MOD1, the platform's primary modifier. For example, ctrl and shift
				// with key code 's' give MOD1|SHIFT, and upper-casing makes the stroke use 'S', so
				// 's' and 'S' give the same stroke.
				int modifiers = (ctrlKey ? SWT.MOD1 : 0) | (shiftKey ? SWT.SHIFT : 0) | (altKey ? SWT.ALT : 0);
				IBindingService bindings = PlatformUI.getWorkbench().getService(IBindingService.class);
				Binding binding = bindings.getPerfectMatch(KeySequence.getInstance(KeyStroke.getInstance(modifiers, Character.toUpperCase(keyCode))));
				if (binding == null || binding.getParameterizedCommand() == null) {
					return;
				}
				IHandlerService handlers = PlatformUI.getWorkbench().getService(IHandlerService.class);
				// The snapshot leaves out the live selection (false), and the selection read by
				// SelectionGetter is put in its place.
				IEvaluationContext context = handlers.createContextSnapshot(false);
				context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, getter.getSelection());
				ParameterizedCommand command = binding.getParameterizedCommand();
				try {
					// Checked failures, such as an undefined, disabled or unhandled command, are
					// rethrown wrapped in a RuntimeException.
					handlers.executeCommandInContext(command, null, context);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

}
