/*
 * Serializable data sent to the Flex side that pairs an integer class id with a list of
 * compartments of any element type; the list reference is stored as given.
 */
package com.elrovik.flower.mp.command.javatoflex;

import java.util.List;

public class FilterCompartments_SetData extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private int classId;

	private List<?> compartments;

	public FilterCompartments_SetData(int classId, List<?> compartments) {
		this.classId = classId;
		this.compartments = compartments;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public List<?> getCompartments() {
		return compartments;
	}

	public void setCompartments(List<?> compartments) {
		this.compartments = compartments;
	}
}
