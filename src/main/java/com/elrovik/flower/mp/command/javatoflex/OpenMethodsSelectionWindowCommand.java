package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.mediaprovider.EditingContext;

import java.util.List;

/**
 * Opens, on the Flex side, the window that selects the methods to override in a class.
 */
public class OpenMethodsSelectionWindowCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private long classId;

	private List<?> methods;

	public OpenMethodsSelectionWindowCommand(org.eclipse.uml2.uml.Class selectedClass, List<?> methods) {
		this.classId = EditingContext.getId(selectedClass);
		this.methods = methods;
	}

	public long getClassId() {
		return classId;
	}

	public void setClassId(long classId) {
		this.classId = classId;
	}

	public List<?> getMethods() {
		return methods;
	}

	public void setMethods(List<?> methods) {
		this.methods = methods;
	}
}
