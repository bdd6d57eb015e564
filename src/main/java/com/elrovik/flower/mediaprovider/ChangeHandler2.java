package com.elrovik.flower.mediaprovider;

/**
 * A change handler of a relation, that names the ends of the relation.
 */
public interface ChangeHandler2 {

	String getSourceName();

	String getTargetName();
}
