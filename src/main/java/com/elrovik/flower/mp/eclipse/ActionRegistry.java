/*
 * Holds file-and-element pairs and turns them into OpenElementAction instances whose labels come
 * from localized message templates. Calling reset() starts a new, empty entry list and drops the
 * cached actions. getActions() then builds the actions once and keeps them until the next reset().
 * The entries it reads belong to the shared ActionPropertyTester.registry, not to the instance it
 * is called on.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.uml2.uml.Element;

public class ActionRegistry {
	
	private static final String[] keys;
	
	static {
		keys = new String[] { decode(""), decode("") };
	}
	
	/**
	 * Each character is XORed with one of five fixed values, picked by its position modulo 5. The
	 * result is interned.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 101;
				break;
			case 1:
				key = 46;
				break;
			case 2:
				key = 83;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 108;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	private List<Action> actions;
	/**
	 * Each element is a two-slot array: slot 0 is an IFile and slot 1 is a UML Element, as the
	 * casts in getActions() require. The list is null until reset() is first called.
	 */
	private ArrayList<Object[]> entries;
	public static int revision;

	/**
	 * Resets the entries and the cached Actions.
	 */
	public void reset() {
		entries = new ArrayList<Object[]>(2);
		actions = null;
		if (BundleImageRegistry.debugMode) {
			revision++;
		}
	}
	
	/**
	 * Returns the Actions for the current entries, creating them on the first call.
	 *  
	 * @return the Actions for the current entries
	 */
	public List<Action> getActions() {
		
		if (actions == null) {
			actions = new ArrayList<Action>();
			if (ActionPropertyTester.registry.entries != null) {
				final int l = ActionPropertyTester.registry.entries.size();
				for (Object[] entry : ActionPropertyTester.registry.entries) {
					Action a;
					String str;
					// With exactly one entry the template is keys[1], otherwise keys[0]. Either
					// way the file name is the only format argument.
					if (l != 1) {
						str = BundleImageRegistry.INSTANCE.getFormattedString(keys[0], new Object[] { ((IFile) entry[0]).getName() });
					} else {
						str = BundleImageRegistry.INSTANCE.getFormattedString(ActionRegistry.keys[1], new Object[] { ((IFile) entry[0]).getName() });
					}
					a = new OpenElementAction((IFile) entry[0], (Element) entry[1], str);
					// Only a lone action gets a command definition id, which is the
					// OpenElementAction class name.
					if (l == 1) {
						a.setActionDefinitionId(OpenElementAction.class.getName());
					}
					actions.add(a);
				}
			}
		}
		return actions;
	}

	static ArrayList<Object[]> getEntries(ActionRegistry registry) {
		return registry.entries;
	}
}
