package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.ui.PlatformUI;

/**
 * Exports the diagram: with a callback id, asks the user where (a save dialog for the given
 * extension and base name) and answers the chosen path, else null; without one, writes the
 * content Flex sends to the path chosen before.
 */
public class ExportDiagramCommand extends AbstractSimpleCommand {

	private Integer callbackId;
	private String extension;
	private String baseName;
	private String selectedPath;
	private String content;

	public Integer getCallbackId() {
		return callbackId;
	}
	public void setCallbackId(Integer callbackId) {
		this.callbackId = callbackId;
	}
	public String getExtension() {
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public String getBaseName() {
		return baseName;
	}
	public void setBaseName(String baseName) {
		this.baseName = baseName;
	}
	public String getSelectedPath() {
		return selectedPath;
	}
	public void setSelectedPath(String selectedPath) {
		this.selectedPath = selectedPath;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void executeCommand() {
		if (callbackId == null || callbackId == 0) {
			try (FileOutputStream out = new FileOutputStream(selectedPath)) {
				out.write(content.getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new ExportDiagramPathRunnable(this));
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, selectedPath));
	}

	// accessors used by ExportDiagramPathRunnable
	static String getExtension(ExportDiagramCommand command) {
		return command.extension;
	}

	static String getBaseName(ExportDiagramCommand command) {
		return command.baseName;
	}

	static String setSelectedPath(ExportDiagramCommand command, String selectedPath) {
		command.selectedPath = selectedPath;
		return selectedPath;
	}

}
