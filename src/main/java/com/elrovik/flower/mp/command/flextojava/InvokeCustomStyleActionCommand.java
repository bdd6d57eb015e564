/*
 * Applies a named style action from the project's preferences to each selected view. All changes
 * go into one CompoundCommand labelled with the action name, which is executed on the command
 * stack of the first view's editing context. Two reserved action ids instead remove styles, either
 * from one view or from a view and its non-style descendants. Other actions look up each entry's
 * declared type in the view descriptor registry to turn its value into a Boolean or a String. Each
 * value then either updates a matching style already attached to the view or is added as a new
 * style when its owner applies to the view.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;
import com.elrovik.flower.mp.preferences.StyleEntry;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class InvokeCustomStyleActionCommand extends AbstractSimpleCommand {

	/**
	 * The three reserved strings are computed once, at class load, by decode.
	 */
	private static final String clearStyleId = decode("");
	private StyleActionEntry customStyleAction;
	
	private static final String clearRecursiveStyleId = decode("");
	private List<Integer> selectedViewsIds;
	private static final String booleanType = decode("");
	
	/**
	 * XORs each character with one of five keys picked by its position modulo 5; XOR is its own
	 * inverse, so running the output through again restores the input.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 75;
				break;
			case 1:
				key = 83;
				break;
			case 2:
				key = 27;
				break;
			case 3:
				key = 43;
				break;
			default:
				key = 78;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public StyleActionEntry getCustomStyleAction() {
		return customStyleAction;
	}

	public void setCustomStyleAction(StyleActionEntry customStyleAction) {
		this.customStyleAction = customStyleAction;
	}

	public List<Integer> getSelectedViewsIds() {
		return selectedViewsIds;
	}

	public void setSelectedViewsIds(List<Integer> selectedViewsIds) {
		this.selectedViewsIds = selectedViewsIds;
	}
	
	/**
	 * Only appends a single removal of the view's whole current style list; nothing changes until
	 * the compound command is executed.
	 */
	public void clearAllStyles(View view, CompoundCommand command) {
		EditingDomain editingDomain = EditingContext.getEditingDomain(view);
		command.append(RemoveCommand.create(editingDomain, view, NotationPackage.eINSTANCE.getView_Styles(),
				view.getStyles()));
	}
	
	public void clearAllStylesRecursive(View view, CompoundCommand command) {
		// Skips views without styles so no empty remove commands are appended.
		if (view.getStyles().size() > 0) {
			clearAllStyles(view, command);
		}
		for (Iterator iterator = view.getAllChildren().iterator(); iterator.hasNext();) {
			Node child = (Node) iterator.next();
			// Style children are not descended into; only other nodes are visited recursively.
			if (child instanceof Style) {
				continue;
			}
			clearAllStylesRecursive(child, command);
		}
	}

	/**
	 * When attach yields an existing style, a value command is appended only if the value differs,
	 * so reapplying an unchanged value adds nothing. Otherwise the new style is added only when
	 * the owner applies to the view type and the owner's registered owners include this diagram's
	 * FlowerDefinition.
	 */
	public void applyStyles(View view, String owner, String key, Object value, CompoundCommand command) {
		Style style = StyleFactory.create(key, owner, value);
		Style attachedStyle = StyleFactory.attach(style, view);
		if (attachedStyle != null) {
			if (!value.equals(attachedStyle.getWrappedValue())) {
				command.append(new StyleValueCommand(attachedStyle, value));
			}
			return;
		}

		FlowerDefinition userData = EditingContext.getEditingContext(view).getUserData();
		boolean isOwned = DialogFactory.isApplicable(owner, view.getViewType()) &&
			ViewDescriptorRegistry.getInstance().getOwners(owner).contains(userData);
		if (isOwned) {
			EditingDomain editingDomain = EditingContext.getEditingDomain(view);
			command.append(AddCommand.create(editingDomain, view, NotationPackage.eINSTANCE.getView_Styles(), style));
		}
	}

	private List<View> getSelectedViews() {
		List<View> selectedViews = new ArrayList<View>();
		for (Integer id : selectedViewsIds) {
			selectedViews.add((View)EditingContext.getObject(id));
		}
		return selectedViews;
	}

	/**
	 * Returns the styles of the first entry whose id matches; an unknown id gives an empty list,
	 * so a non-clearing action then appends nothing.
	 */
	public List<StyleEntry> getStyleEntriesForAction(String name, IProject project) {
		List<StyleActionEntry> entries = StyleActionRegistry.getInstance().getStyleActions(project).getEntries();
		for (StyleActionEntry entry : entries) if (entry.getId().equals(name)) {
			return entry.obtainStyles();
		}
		return new ArrayList<StyleEntry>();
	}

	public void executeCommand() {

		List<View> selectedViews = getSelectedViews();
		// Needs at least one selected id; both the project and the command stack come from the
		// first selected view.
		IProject project = EditingContext.getEditingContext(selectedViews.get(0)).getFile().getProject();
		
		// Resolved once before the loop and reused for every view.
		List<StyleEntry> entriesForAction = getStyleEntriesForAction(customStyleAction.getId(), project);

		CompoundCommand command = new CompoundCommand();
		command.setLabel(customStyleAction.getName());
		
		for (View view : selectedViews) {
			if (customStyleAction.getId().equals(clearStyleId)) {
				clearAllStyles(view, command);
			} else if (customStyleAction.getId().equals(clearRecursiveStyleId)) {
				clearAllStylesRecursive(view, command);
			} else {
				for (StyleEntry styleEntry : entriesForAction) {
					StyleDescriptor descriptor =
						ViewDescriptorRegistry.getInstance()
							.getDescriptor(styleEntry.getOwner())
							.getStyleDescriptors().get(styleEntry.getKey());
					
					// Values become Boolean only when the descriptor type equals booleanType;
					// parseBoolean makes "TRUE" true and anything other than a case-insensitive
					// "true", such as "yes", false.
					Object value = descriptor.getType().equals(booleanType) ?
								Boolean.parseBoolean(styleEntry.getValue().toString()) :
									styleEntry.getValue().toString();
					
					applyStyles(view, styleEntry.getOwner(), styleEntry.getKey(), value, command);
				}
			}
		}

		// A single execute makes the whole batch one step on the command stack, so undo reverts
		// every view together.
		EditingContext.getEditingContext(selectedViews.get(0)).getContextCommandStack().execute(command);

	}

}
