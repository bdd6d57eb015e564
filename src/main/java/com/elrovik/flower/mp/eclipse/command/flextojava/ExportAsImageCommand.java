package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mediaprovider.ContributionRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class ExportAsImageCommand extends AbstractSimpleCommand {

	/**
	 * If not 0, the user is asked for a location and the Flex callback with this id
	 * is invoked with the chosen path; if 0, imageData is written to suggestedName.
	 */
	private Integer callbackId;
	/**
	 * Name proposed in the save dialog; replaced by the path the user selected
	 * (null if the dialog was cancelled).
	 */
	private String suggestedName;
	
	private byte[] imageData;
	
	private static final String[] MESSAGE_KEYS = {decode(""), decode("")};
	
	// the literals are stored XOR-masked
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 18;
				break;
			case 1:
				key = 39;
				break;
			case 2:
				key = 118;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 105;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public Integer getCallbackId() {
		return callbackId;
	}
	public void setCallbackId(Integer callbackId) {
		this.callbackId = callbackId;
	}
	public String getSuggestedName() {
		return suggestedName;
	}
	public void setSuggestedName(String suggestedName) {
		this.suggestedName = suggestedName;
	}
	public byte[] getImageData() {
		return imageData;
	}
	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}
	@Override
	public void executeCommand() {
		int busyFlag = DetachPropertiesEditorCommand.busyFlag;
		if (busyFlag == 0) {
			if (callbackId == 0) { // write the image to the location chosen earlier
				File file = new File(suggestedName);
				try {
					if (!file.canWrite() && !file.exists()) {
						file.createNewFile();
					}
					FileOutputStream fileOutputStream = new FileOutputStream(file);
					fileOutputStream.write(imageData);
					fileOutputStream.close();
				} catch (IOException e) {
					MessageService.instance.showMessage(ContributionRegistry.messageBundle.getMessage(MESSAGE_KEYS[0]), ContributionRegistry.messageBundle.getMessage(MESSAGE_KEYS[1]), MessageDialog.ERROR, communicationChannel);
				}
				return;
			}
			// ask user for file name
			PlatformUI.getWorkbench().getDisplay().syncExec(new ExportAsImagePathRunnable(this));
		}
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, suggestedName));
	}

}
