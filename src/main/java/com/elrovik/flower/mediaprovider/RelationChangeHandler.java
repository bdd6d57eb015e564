package com.elrovik.flower.mediaprovider;

/**
 * A change handler of a relation, that names the ends of the relation.
 */
public interface RelationChangeHandler {

	String getSourceName();

	String getTargetName();
}
