/*
 * Holds one JDT DOM Annotation that can be read or replaced through its getter and setter; null is
 * stored as given.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.jdt.core.dom.Annotation;

public class AnnotationHolder 
{
	private Annotation annotation;
	
	public AnnotationHolder(Annotation annotation)
	{
		this.annotation = annotation;
	}
	
	public Annotation getAnnotation()
	{
		return this.annotation;
	}
	
	public void setAnnotation(Annotation annotation)
	{
		this.annotation = annotation;
	}
}
