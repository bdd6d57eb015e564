package com.elrovik.flower.mediaprovider;

/**
 * An item of an {@link ActionItemArrayHolder}.
 */
public class ActionItem {
}
