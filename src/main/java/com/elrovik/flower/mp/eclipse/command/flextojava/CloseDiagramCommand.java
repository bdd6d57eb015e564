package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.TransferObjectsCommand;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.ui.PlatformUI;

public class CloseDiagramCommand extends AbstractSimpleDiagramCommand {
	
	protected Integer diagramToClose;
	
	public void setDiagramToClose(Integer diagramToClose) {
		this.diagramToClose = diagramToClose;
	}
	
	public Integer getDiagramToClose() {
		return diagramToClose;
	}

	@Override
	public void executeCommand() {
		int busyFlag = DetachPropertiesEditorCommand.busyFlag;
		Diagram diagramToClose = (Diagram)EditingContext.getObject(this.diagramToClose);

		//send TO command to clear the objects on Flex side
		List<Object> objectsToRemove = new ArrayList<Object>();
		//add all contained objects to "to remove" objects
		for (TreeIterator it = diagramToClose.eAllContents(); it.hasNext(); ) {
			objectsToRemove.add(it.next());
			if (busyFlag != 0) {
				return;
			}
		}
		objectsToRemove.add(diagramToClose);
		TransferObjectsCommand toCmd = new TransferObjectsCommand(new ArrayList<Object>(), objectsToRemove);
		communicationChannel.sendCommand(toCmd);
		
		// let the active diagram editor, if any, handle the closed diagram
		PlatformUI.getWorkbench().getDisplay().syncExec(new ShowDiagramRunnable(this, diagramToClose));
	}
	
}
