/*
 * Supplies an EClass; item providers implementing it choose the class of created packages.
 */
package com.elrovik.flower.mp.diagram.dialog;

import org.eclipse.emf.ecore.EClass;

public interface EClassProvider
{
	public EClass getEClass();
}
