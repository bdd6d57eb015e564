package com.elrovik.flower.mp.ied;

/**
 * An item provider whose elements are edited in place.
 */
public interface IInplaceEditable extends ContentAssistProvider {
}
