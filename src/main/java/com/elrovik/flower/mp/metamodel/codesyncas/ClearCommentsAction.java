/*
 * Offers a menu action, shown for code sync nodes, that removes owned comments from the first
 * selected UML element and from everything it owns, depth first, then sets a runtime flag keyed by
 * the action label.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.List;

import org.eclipse.uml2.uml.Element;

public class ClearCommentsAction extends FlowerActionContribution
{
	private static final String[] TEXTS;
	
	static
	{
		TEXTS = new String[] { decode(""), decode(""), decode("") };
	}
	
	// texts are stored XOR-masked and unmasked when the class loads
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key = 3;
				break;
			case 1:
				key = 98;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 105;
				break;
			default:
				key = 76;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public ClearCommentsAction()
	{
		label = TEXTS[1];
		image = TEXTS[0];
		getClassesVisibility().add(CodeSyncNodeType.class);
	}
	
	private void clearCommentsRecursively(Element parent)
	{
		// Unlike the annotation walk, this element's comments are cleared before the counter is
		// checked after each child, so with a nonzero counter only the first child is descended
		// into at each level.
		int counter = ExecutionState.counter;
		parent.getOwnedComments().clear();
		for (Element e : parent.getOwnedElements())
		{
			clearCommentsRecursively(e);
			if (counter != 0)
				break;
		}
	}

	public void run(List<?> selection)
	{
		// Only the first selected item is used; anything that is not a UML Element fails the cast.
		clearCommentsRecursively((Element) selection.get(0));
		RuntimeFlags.setFlag(
			label, TEXTS[2]);
	}
}
