/*
 * A view type that keeps a link to its owning package object and, when building its nested view
 * types, adds one fixed type name after those the base class creates.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.ViewTypeBase;

import org.eclipse.emf.ecore.EReference;

class NestedViewType extends ViewTypeBase
{
	final CodeSyncAsPackage2 outer;
	private static final String NESTED_TYPE;
	
	static
	{
		// The name is built once when the class loads and is shared by every instance.
		NESTED_TYPE = decode("");
	}
	
	// text is stored XOR-masked and unmasked when the class loads
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key = 39;
				break;
			case 1:
				key = 50;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 36;
				break;
			default:
				key = 36;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	NestedViewType(CodeSyncAsPackage2 owner, String name, int order, EReference rel,
			String bName)
	{
		super(name, order, rel, bName);
		outer = owner;
	}
	
	@Override
	public void createNestedViewTypes()
	{
		super.createNestedViewTypes();
		// Calling super first keeps the base entries, and the fixed name is then added to that
		// same collection.
		getNestedViewTypes().add(NESTED_TYPE);
	}
}
