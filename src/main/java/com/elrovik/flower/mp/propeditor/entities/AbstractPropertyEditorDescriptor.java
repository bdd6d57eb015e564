/*
 * Base for property editor descriptors: each one gets a label and a string id drawn from a shared
 * static counter.
 */
package com.elrovik.flower.mp.propeditor.entities;

public abstract class AbstractPropertyEditorDescriptor {
	private static int nextId = 0;
	public static int instanceCount;

	private String id;
	private String label;

	public AbstractPropertyEditorDescriptor(String label) {
		this.id = (generateId()) + "";
		this.label = label;
	}    

	/**
	 * Returns the counter before bumping it, so the first three descriptors created get ids 0, 1
	 * and 2.
	 */
	private static int generateId() {
		nextId++;
		return nextId - 1;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
