/*
 * Adds the path of a diagram and the path of the file holding it to a label, storing both as the
 * constructor receives them.
 */
package com.elrovik.flower.mp.viewdescriptor;

public class DiagramViewDetails extends LabelViewDetails {
	public String pathToDiagram;
	public String pathToContainingFile;

	public DiagramViewDetails(String label, String pathToDiagram, String pathToContainingFile) {
		super(label);
		this.pathToDiagram = pathToDiagram;
		this.pathToContainingFile = pathToContainingFile;
	}
}
