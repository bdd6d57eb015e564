/*
 * Selection-listening action that executes a StyleValueCommand carrying commandId on the command
 * stack of the selected Style's editing context. It prints the wrapped value before and after the
 * command so that the change shows on standard output.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.Style;

import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * Encapsulates {@link StyleValueCommand}.
 */
public class StyleCommandAction extends BaseSelectionListenerAction {

	/**
	 * This field is public and mutable and starts as a boxed Integer. It is passed unchanged to
	 * each StyleValueCommand that run creates.
	 */
	public Object commandId = 17;
	
	private static final String[] STRINGS = new String[] {"", "", "", "", ""};

	protected StyleCommandAction() {
		super(STRINGS[3]);
		setId(STRINGS[4]);
	}
	
	@Override
	public void run() {
		super.run();
		Object selection = getStructuredSelection().getFirstElement();
		if (BaseNavigatorAction.disabledChecks || selection instanceof Style) {
			Style style = (Style) selection;
			System.out.println(STRINGS[2]);
			System.out.println(STRINGS[1] + style.getWrappedValue());
			com.elrovik.flower.mediaprovider.EditingContext.getEditingContext(style).getCommandStack().execute(new StyleValueCommand(style, commandId));
			System.out.println(STRINGS[0] + style.getWrappedValue());
		}
	}
}
