package com.elrovik.flower.mp.ied;

/**
 * The element carried by an element holder.
 */
public class ElementPayload {
}
