/*
 * Answers a Flex request for the style actions that apply to the current selection, returning them
 * through a callback. executeCommand resolves each selected view id through EditingContext.
 * getStyleActionEntriesForViews then takes the style action entries registered for the project of
 * the first view and keeps each entry for which at least one of its styles, rebuilt by buildStyle,
 * is found on at least one selected view. The filtered list goes back to Flex in an
 * InvokeFlexCallbackCommand carrying callbackId.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;
import com.elrovik.flower.mp.preferences.StyleEntry;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.List;

public class RequestCustomStyleActionsCommand extends AbstractSimpleCommand {
	private List<Integer> selectedViewsIds;
	private long callbackId;

	public List<Integer> getSelectedViewsIds() {
		return selectedViewsIds;
	}

	public void setSelectedViewsIds(List<Integer> selectedViewsIds) {
		this.selectedViewsIds = selectedViewsIds;
	}

	public long getcallbackId() {
		return callbackId;
	}

	public void setcallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	/**
	 * Rebuilds a Style from a stored entry: the owner's view descriptor supplies the style
	 * descriptor. When that descriptor's type matches parsedStyleType, the stored value is parsed
	 * from its string form into a Boolean; otherwise it is passed on unchanged.
	 */
	private Style buildStyle(StyleEntry se) {
		StyleDescriptor styleDescriptor = ViewDescriptorRegistry
				.getInstance().getDescriptor(se.getOwner()).getStyleDescriptors().get(se.getStyleId());

		Object thisStyleValue;
		if (styleDescriptor.getType().equals(parsedStyleType))
			thisStyleValue = Boolean.parseBoolean(se.getValue().toString());
		else
			thisStyleValue = se.getValue();

		Style style = StyleFactory.createStyle(se.getStyleId(), se.getOwner(),
				thisStyleValue);

		return style;
	}

	public List<StyleActionEntry> getStyleActionEntriesForViews(List<View> selectedViews) {
		List<StyleActionEntry> entries = StyleActionRegistry.getInstance()
				.forProject(EditingContext.getContext(selectedViews.get(0)).getResource().getProject()).getEntries();
		List<String> allStyleActionIds = new ArrayList<String>();
		List<StyleActionEntry> filteredStyleActionEntries = new ArrayList<StyleActionEntry>();

		for (StyleActionEntry styleActionEntry : entries) {
			for (StyleEntry styleEntry : styleActionEntry.obtainStyles()) {
				Style style = buildStyle(styleEntry);

				for (View view : selectedViews) {
					// allStyleActionIds keeps each entry in the result at most once, in registry
					// order, even when several of its styles match several of the views.
					if (StyleFactory.findStyles(style, view, false).size() > 0
							&& allStyleActionIds.contains(styleActionEntry.getId()) == false) {
						allStyleActionIds.add(styleActionEntry.getId());
						filteredStyleActionEntries.add(styleActionEntry);
					}
				}
			}
		}

		return filteredStyleActionEntries;
	}

	private static final String parsedStyleType;

	// the type name is stored XOR-encoded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 90;
				break;
			case 1:
				key = 124;
				break;
			case 2:
				key = 97;
				break;
			case 3:
				key = 98;
				break;
			default:
				key = 120;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		parsedStyleType = new String(chars).intern();
	}

	public void executeCommand() {
		List<View> selectedViews = new ArrayList<View>();
		for (Integer id : this.selectedViewsIds) {
			selectedViews.add((View) EditingContext.lookup(id));
		}
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, getStyleActionEntriesForViews(selectedViews)));
	}

}
