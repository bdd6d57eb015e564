/*
 * Adds a protected int index to BridgeObject, readable by anyone and set by subclasses.
 */
package com.elrovik.flower.mp.eclipse;

public class IndexedBase extends com.elrovik.flexbridge.BridgeObject 
{
	protected int index;

	protected IndexedBase() {
		super();
	}
	public int getIndex() {
		return index;
	}
}
