/*
 * Action offered for CodeSyncNodeType selections, including multiple selections, that synchronizes
 * them through a PackageElementSync command. performAction rebuilds the editingDomain and command
 * fields from the selection, and both isVisible and run depend on it. The action is shown only
 * when that command can execute, unless the static executing flag skips the check. run may first
 * ask the user for confirmation, then executes the command and reports either its error message or
 * its result message.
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

/**
 * Action that synchronizes the selected elements through a {@link PackageElementSync} command.
 * 
 */
public class CodeSyncAction extends CommandFlowerAction {
	/**
	 * While this flag is true, isVisible returns the superclass result without building a command.
	 */
	public static boolean executing;

    public CodeSyncAction() {
    	this.label = lookupStrings[0];
        // the action is shown for these element types
        getClassesVisibility().add(CodeSyncNodeType.class);
        setMultipleSelectionVisibility(true);
    }

    /**
     * Only builds the command and never executes it; each call replaces the previous editingDomain
     * and command, so a visibility check overwrites whatever an earlier call built.
     */
    protected void performAction(List<?> models) {
        this.editingDomain = SemanticElementUtil.getEditingDomain(models);
        
		this.command = new PackageElementSync((List) models, true);
    }
    
    public boolean isEnabled(List<?> models) {
    	// never enabled
    	return false;
    }
    
    @Override
    public boolean isVisible(List<?> models) {
    	// The superclass check runs first, and the executing flag is tested before any command is
    	// built.
    	boolean wasVisible = super.isVisible(models);
    	if (executing) {
    		return wasVisible;
    	}
		if (!wasVisible) {
			return false;
		}
		
		// Visibility has a side effect: it builds a fresh command and keeps it in the command
		// field.
		performAction(models);

		return command.canExecute();
    }

    public void run(List<?> models, HashMap<Object, Object> context) {
		boolean bl = executing;

		performAction(models);
		
		boolean canExecute = command.canExecute();
		if (canExecute) {
			// 64 is the answer that lets the synchronization run; state 4 asks the user first
			int answer = 64;
			// Only the first selected model's package status is checked, and editingDomain is cast
			// on the expectation that SemanticElementUtil returned an EditingContext. If the
			// user's answer is anything other than 64, nothing is executed and no message is
			// shown.
			if(((EditingContext)this.editingDomain).getPackageStatus((EObject) models.get(0)) == 4) {
				answer = MessageService.instance.getMessageType(
						ContributionRegistry.INSTANCE.getString(lookupStrings[4]),
						CodeSyncMessages.INSTANCE.getString(lookupStrings[7]),
						getInvokeActionCommand());
			}
			
			if(answer == 64) {
				editingDomain.getCommandStack().execute(command);
				// A non-null error message shows the error dialog, titled by entry 5, and returns
				// at once, which skips the result message and the flag update at the end.
				String errorMessage = ((PackageElementSync) command).getErrorMessage();
				if (errorMessage != null) {
					MessageService.instance.showErrorMessage(
							ContributionRegistry.INSTANCE.getString(lookupStrings[5]),
							((PackageElementSync) command).getErrorMessage(),
							getInvokeActionCommand());
					return;               
				}

				String resultMessage = ((PackageElementSync) command).getResultMessage();
				MessageService.instance.showInfoMessage(
						ContributionRegistry.INSTANCE.getString(lookupStrings[2]),
						resultMessage.length() != 0 ? 
								CodeSyncMessages.INSTANCE.getFormattedString(lookupStrings[6], new Object[]{resultMessage}) :
									CodeSyncMessages.INSTANCE.getString(lookupStrings[3]),
									getInvokeActionCommand());
			}
		} else {
			// When the command cannot execute, entry 1 is formatted with the action label and
			// shown as message type 8, titled by entry 4.
			MessageService.instance.showMessage(
					ContributionRegistry.INSTANCE.getString(lookupStrings[4]),
					ContributionRegistry.INSTANCE.getFormattedString(lookupStrings[1], new Object[]{label}),
					8,
					getInvokeActionCommand());
		}
		
		if(CodeSyncException.busy) {
			executing = !bl;
		}
    }

    /**
     * Same scheme as the other actions but with different values; for example, position 6 gives 6
     * % 5 = 1, which returns 56.
     */
    private static int key(int i) {
    	switch (i % 5) {
    	case 0:
    		return 51;
    	case 1:
    		return 56;
    	case 2:
    		return 93;
    	case 3:
    		return 98;
    	default:
    		return 28;
    	}
    }

    private static final String[] lookupStrings;
    static{
    	// Eight entries, each built by XORing every char with key at its position and then
    	// interning it. Entry 0 is the label, 4 is the title shared by the prompt and the
    	// cannot-run message, 7 is the prompt text, 5 is the error title, and 1, 2, 3 and 6 are
    	// the other message keys used in run.
    	String[] strings = new String[8];
    	String string = "".intern();
    	char[] cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[0]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[1]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[2]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[3]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[4]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[5]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[6]=string;
    	string = "".intern();
    	cs = string.toCharArray();
    	for(int i=0;cs.length>i;i++){
    		cs[i] = (char)(cs[i]^key(i));
    	}
    	string=(new String(cs)).intern();
    	strings[7]=string;
    	lookupStrings=strings;
    }
}
