/*
 * A command handler: running the command asks the shared ErrorManager to report, and each refresh
 * of its menu or toolbar element sets the element's text. That text is built by formatting a
 * decoded template with a value derived from EditingContext.label, after an ExtensionRegistry
 * check on another decoded constant.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ExtensionRegistry;
import com.elrovik.flower.mp.eclipse.errormechanism.ErrorManager;
import com.elrovik.flower.mp.eclipse.uml4as.util.Formatter;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class ErrorReportHandler extends AbstractHandler implements IElementUpdater {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The command produces no result value, so null is returned.
		ErrorManager.getInstance().report();
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateElement(UIElement element, Map parameters) {
		// This runs on every refresh of the element, before the text is computed.
		ExtensionRegistry.check(strings[2]);
		String health = EditingContext.label.replace("", strings[1]);
		element.setText(Formatter.format(strings[0], health));
	}

	/**
	 * These are decoded once when the class is initialized, and each result is interned by decode.
	 */
	private static final String[] strings = { decode(""), decode(""), decode("") };

	// Reverses the XOR obfuscation applied to the string literals
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 82;
				break;
			case 1:
				key = 9;
				break;
			case 2:
				key = 89;
				break;
			case 3:
				key = 2;
				break;
			default:
				key = 112;
				break;
			}
			// Each character is XORed with a key chosen by its index modulo 5, so the key pattern
			// repeats every five characters and a second pass restores the input.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
