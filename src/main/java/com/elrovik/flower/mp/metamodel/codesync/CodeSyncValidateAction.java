/*
 * A menu action for code sync nodes that builds a PackageSyncCommand over the selection and runs
 * it on the editing domain's command stack. Both isVisible and run first call performAction, which
 * fills the editingDomain and command fields that the rest of each method reads, so that call must
 * come before any use of them. A package status of 4 asks the user to confirm, and the command
 * runs only on an answer of 64. After it runs, or when it cannot execute, a message is shown.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.contributions.CommandFlowerAction;
import com.elrovik.flower.mp.contributions.SemanticElementUtil;

public class CodeSyncValidateAction extends CommandFlowerAction {
	/**
	 * Labels and message keys, read by index elsewhere in the class; each entry passes through
	 * decode once when the class loads.
	 */
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	/*
	 * XOR-decodes a stored string with a repeating 5-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles through five values by character index, so indexes 1 and 6 use the
			// same key, and XOR with the same key undoes itself.
			switch (i % 5) {
				case 0:
					key = 93;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 97;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

	public CodeSyncValidateAction() {
		super();
		this.label = STRINGS[6];
		this.getClassesVisibility().add(CodeSyncNodeType.class);
		// The action is offered for CodeSyncNodeType selections, including multi-selections.
		this.setMultipleSelectionVisibility(true);
	}

	/*
	 * Resolves the editing domain and prepares the sync command for the selection.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void performAction(List<?> selectedObjects) {
		this.editingDomain = SemanticElementUtil.getEditingDomain(selectedObjects);
		this.command = new PackageSyncCommand((List)selectedObjects, false);
	}
	
	@Override
	public boolean isEnabled(List<?> selectedObjects) {
		return false;
	}
	
	@Override
	public boolean isVisible(List<?> selectedObjects) {
		if (super.isVisible(selectedObjects)) {
			// Visibility rests on whether a freshly built command can execute for this selection.
			performAction(selectedObjects);
			return command.canExecute();
		} else {
			return false;
		}
	}

	@Override
	public void run(List<?> selectedObjects, HashMap<Object, Object> parameters) {
		performAction(selectedObjects);
		if (command.canExecute()) {
			// Only the first selected object is checked for its package status.
			EObject rootPackage = (EObject)selectedObjects.get(0);
			// 64 is the affirmative answer of the confirmation dialog
			int confirmResponse2 = 64;
			// Only status 4 shows the confirmation prompt, and every other status keeps the
			// default of 64 and runs straight away.
			switch (((EditingContext)editingDomain).getPackageStatus(rootPackage)) {
				case 4:
					confirmResponse2 = MessageService.instance.getMessageType(
							ContributionRegistry.INSTANCE.getString(STRINGS[1]),
							CodeSyncMessages.INSTANCE.getString(STRINGS[5]),
							getInvokeActionCommand());
			}
			if (confirmResponse2 == 64) {
				this.editingDomain.getCommandStack().execute(command);
				String report = ((PackageSyncCommand)command).getResultMessage();
				String message;
				// An empty report gives a fixed message, and any other report is inserted into a
				// formatted one.
				if (report.length()==0) {
					message = CodeSyncMessages.INSTANCE.getString(STRINGS[0]);
				} else {
					message =  CodeSyncMessages.INSTANCE.getFormattedString(STRINGS[3], new Object[] {report});
				}
				MessageService.instance.showInfoMessage(
						ContributionRegistry.INSTANCE.getString(STRINGS[2]),
						message,
						getInvokeActionCommand());
			}
		} else {
			// When the command cannot execute, the action's label goes into a message of type 8.
			MessageService.instance.showMessage(
					ContributionRegistry.INSTANCE.getString(STRINGS[1]),
					ContributionRegistry.INSTANCE.getFormattedString(STRINGS[4], new Object[] {label}),
					8, getInvokeActionCommand());
		}
	}
}
