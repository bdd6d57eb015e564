/*
 * Marks a feature value holder as a code sync entity, adding nothing of its own.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface CodeSyncEntity extends FeatureValueHolder {
}
