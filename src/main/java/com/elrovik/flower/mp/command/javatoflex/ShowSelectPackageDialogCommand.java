package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;

public class ShowSelectPackageDialogCommand extends AbstractJavaToFlexCommand {
	
	/**
	 * The diagram id
	 */
	private Integer diagramId;

	/**
	 * The id of the package for the new elements of the diagram; 0 if there is none
	 */
	private long packageId;

	public Integer getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(Integer diagramId) {
		this.diagramId = diagramId;
	}

	public long getPackageId() {
		return packageId;
	}

	public void setPackageId(long packageId) {
		this.packageId = packageId;
	}
	
	public ShowSelectPackageDialogCommand(Diagram diagram) {
		super();
		diagramId = (int)EditingContext.getId(diagram);
		if (diagram.getNewElementsPackage() != null) {
			this.packageId = EditingContext.getId(diagram.getNewElementsPackage());
		}
	}
}
