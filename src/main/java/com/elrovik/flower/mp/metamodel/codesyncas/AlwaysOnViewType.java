/*
 * A view type that keeps a link to its owning package object and overrides isAlwaysOn so it always
 * reports itself as on.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.ViewTypeBase;

import org.eclipse.emf.ecore.EReference;

class AlwaysOnViewType extends ViewTypeBase
{
	final CodeSyncAsPackage2 outer;
	
	AlwaysOnViewType(CodeSyncAsPackage2 owner, String name, int order, EReference rel,
			String bName)
	{
		super(name, order, rel, bName);
		outer = owner;
	}
	
	@Override
	protected boolean isAlwaysOn()
	{
		return true;
	}
}
