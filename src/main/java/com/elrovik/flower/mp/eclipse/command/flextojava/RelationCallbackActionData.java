/*
 * Mutable holder that pairs the id and name of a relation's end, set together by the constructor
 * or one at a time through the setters.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

public class RelationCallbackActionData {

	/**
	 * Neither field is checked, so a null name or any id is kept as given.
	 */
	private long endRelationId;
	private String endRelationName;

	public RelationCallbackActionData(long endRelationId,
			String endRelationName) {
		this.endRelationId = endRelationId;
		this.endRelationName = endRelationName;
	}

	public long getEndRelationId() {
		return endRelationId;
	}

	public void setEndRelationId(long endRelationId) {
		this.endRelationId = endRelationId;
	}

	public String getEndRelationName() {
		return endRelationName;
	}

	public void setEndRelationName(String endRelationName) {
		this.endRelationName = endRelationName;
	}

}
