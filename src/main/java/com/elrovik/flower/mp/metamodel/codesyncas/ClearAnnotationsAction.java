/*
 * Offers a menu action, shown for code sync nodes, that walks the first selected UML element's
 * owned elements depth first and empties their annotation lists, then sets a runtime flag keyed by
 * the action label.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.List;

import org.eclipse.uml2.uml.Element;

public class ClearAnnotationsAction extends FlowerActionContribution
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
				key = 121;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 68;
				break;
			case 3:
				key = 31;
				break;
			default:
				key = 107;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public ClearAnnotationsAction()
	{
		label = TEXTS[2];
		image = TEXTS[1];
		getClassesVisibility().add(CodeSyncNodeType.class);
	}
	
	private void clearAnnotations(Element parent)
	{
		// The shared counter is read once per call; when it is nonzero the loop breaks before the
		// first child is touched, so nothing below this element is cleared.
		int counter = ExecutionState.counter;
		for (Element e : parent.getOwnedElements())
		{
			if (counter != 0)
				break;
			if (e.getEAnnotations().size() > 0)
			{
				e.getEAnnotations().clear();
			}
			clearAnnotations(e);
		}
	}

	public void run(List<?> selection)
	{
		// Only the first selected item is used and it must be a UML Element or the cast throws;
		// the selected element keeps its own annotations, since only owned elements are cleared.
		clearAnnotations((Element) selection.get(0));
		RuntimeFlags.setFlag(label, TEXTS[0]);
	}
}
