/*
 * Contract for objects holding one ElementPayload, read by getItem and replaced by setItem.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.ied.ElementPayload;

public interface ElementHolder {

	public ElementPayload getItem();
	
	public void setItem(ElementPayload i);
}
