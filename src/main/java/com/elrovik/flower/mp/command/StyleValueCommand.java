/*
 * Undoable command that replaces a style's wrapped value. The previous value is captured when the
 * command is built, so undo restores it and redo reapplies the new one.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.notation.Style;

import org.eclipse.emf.common.command.AbstractCommand;

public class StyleValueCommand extends AbstractCommand {
	
	private Object oldValue;
	private Object newValue ;
	private Style style;

	private static final String labelKey;

	// decodes the stored string
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 90;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 63;
					break;
				default:
					key = 37;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}

	public StyleValueCommand(Style style, Object value) {
		this.style = style;
		this.newValue = value;
		// The old value is read at construction, not at execute, so undo restores whatever value
		// was current when the command was built.
		this.oldValue = style.getWrappedValue();
	}

	public void execute() {
		// The label is set only on the first execute; redo leaves it as it was.
		setLabel(ContributionRegistry.MessageBundle.getMessage(labelKey));
		
		style.setWrappedValue(newValue);
	}

	public void redo() {
		style.setWrappedValue(newValue);
	}

	public void undo() {
		style.setWrappedValue(oldValue);
	}

	@Override
	protected boolean prepare() {
		// Always succeeds, so canExecute does not depend on the style or the value.
		return true;
	}
	
	

}
