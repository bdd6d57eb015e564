package com.elrovik.flower.mp.command;

import com.elrovik.flower.mediaprovider.ChangeHandler2;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Dependency;

/**
 * Holds a dependency together with its annotation and related data.
 */
public class DependencyInfo {
	public Dependency dependency;
	public EAnnotation annotation;
	public ChangeHandler2 notationNode;
	public int index;
	public boolean merged;
}
