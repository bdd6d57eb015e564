package com.elrovik.flower.mp.ied;

/**
 * An item offered by the content assist.
 */
public class ContentAssistItem {
}
