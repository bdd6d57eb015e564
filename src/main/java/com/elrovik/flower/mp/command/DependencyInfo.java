package com.elrovik.flower.mp.command;

import com.elrovik.flower.mediaprovider.RelationChangeHandler;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Dependency;

/**
 * Holds a dependency together with its annotation and related data.
 */
public class DependencyInfo {
	public Dependency dependency;
	public EAnnotation annotation;
	public RelationChangeHandler notationNode;
	public int index;
	public boolean merged;
}
