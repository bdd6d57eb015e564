/*
 * Handles a command by testing a variable from the evaluation context with ActionPropertyTester
 * and then reading the actions of the shared ActionPropertyTester.registry. Depending on how many
 * actions there are, it runs one directly or shows them in a popup menu.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * <p>
 * Shows the applicable {@link Action}s in a popup menu when more than one applies,
 * or runs the single applicable {@link Action} if it is enabled.
 * </p>
 */
public class ShowMenuHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		Object s = ((EvaluationContext) event.getApplicationContext()).getVariable(variableName);
		
		ActionPropertyTester tester = new ActionPropertyTester();
		// The property test runs before getActions() below reads the shared registry.
		tester.test(s, ActionPropertyTester.PROPERTY, new Object[0], null);
		
		List<?> l = ActionPropertyTester.registry.getActions();
		// With no actions nothing happens. With exactly one, it runs only if enabled. With two or
		// more, ActionContributionItemList fills a popup menu on the active shell.
		if (l.size() <= 1) {
			if ((l.size() == 1) && ((Action) l.get(0)).isEnabled()) {
				((Action) l.get(0)).run();
			}
			return null;
		}
		Shell shell = HandlerUtil.getActiveShell(event);
		Menu m = new Menu(shell, SWT.POP_UP);
		new ActionContributionItemList().fill(m, 0);
		m.setVisible(true);
		shell.open();

		return null;
	}
	/**
	 * Name of the evaluation context variable that execute() reads. The static initializer sets it
	 * once.
	 */
	private static final String variableName;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 103;
				break;
			case 1:
				key = 91;
				break;
			case 2:
				key = 116;
				break;
			case 3:
				key = 52;
				break;
			default:
				key = 20;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		variableName = new String(chars).intern();
	}

}
