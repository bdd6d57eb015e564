/*
 * Drives a properties sheet that shows and edits the styles of a single notation view. When an
 * element is added, the sheet is reset and the view is stored. A sheet descriptor is registered
 * only if a communication adapter exists for the view. Categories are then built from the view
 * type's descriptor and sent through the listener's command stack. Edits come back through
 * addProperty, which turns each one into an EMF command on the view's editing domain. If the view
 * is detached from its container, the controller finds the replacement child with the same ref
 * element and moves its registration to it.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeCategoryCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.StandardPropertiesSheetInitializeCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.propeditor.entities.StyleValueWrapper;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.Iterator;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class PropertiesSheetController extends ViewPropertiesSheetBuilder {
	
	/**
	 * Saved in setView together with refElement, so that updateParentView can find a replacement
	 * for a view that has been detached from its parent.
	 */
	protected View parentView;
	protected EObject refElement;
	protected View view;
	/**
	 * Non-null only when a sheet was created for the current view; clearSheet detaches the adapter
	 * from it.
	 */
	private CommunicationAdapter viewCommunicator;
	
	// XOR-encoded strings, decoded when the class loads
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	/**
	 * XORs each character with one of five fixed keys, chosen by the character's index mod 5, and
	 * interns the result; the input length is kept.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 96;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 61;
					break;
				case 3:
					key = 66;
					break;
				default:
					key = 21;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public PropertiesSheetController(PropertiesEditor listener) {
		super(listener);
	}

	@Override
	public void addElement(EObject element) {
		// Clearing first detaches the adapter from the previous view's communicator before any new
		// state is stored.
		clearSheet();
		setView((View) element);
		viewCommunicator = CommunicationAdapter.forView((View) element);
		if (viewCommunicator != null)
			createSheetDescriptor(getView());
	}
	
	@Override
	protected void clearSheet() {
		super.clearSheet();
		parentView = null;
		refElement = null;
		view = null;
		if (viewCommunicator != null)
			viewCommunicator.eAdapters().remove(adapter);
		viewCommunicator = null;
	}
	
	@Override
	public void addCategory(PropertiesSheetDescriptor sheet) {
		InitializeCategoryCommand command;
		// The category content comes from the descriptor registered for the view's type. The
		// sheet-initialize command is executed before the category command is built.
		ViewDescriptor vd = ViewDescriptorRegistry.getInstance().getDescriptor(getView().getViewType());
		PropertiesCategoryDescriptor category = createCategory(vd);
		buildCategories(vd, category);
		StandardPropertiesSheetInitializeCommand psic = new StandardPropertiesSheetInitializeCommand(sheet.getId(), category);
		listener.commandStack.execute(psic);
		try {
			command = createCategoryCommand(category);
		} catch (NullPointerException npe) {
			return;
		}
		listener.commandStack.run(command); 
		if (viewCommunicator == null){
			return;
		}
		// Attached only after both commands have run; clearSheet removes it again.
		viewCommunicator.eAdapters().add(adapter);
	}
	
	public void initializeCategory(PropertiesCategoryDescriptor category) {	
        InitializeCategoryCommand command = createCategoryCommand(category);
        listener.commandStack.run(command); 
	}
	
	protected InitializeCategoryCommand createCategoryCommand(PropertiesCategoryDescriptor category) {
        InitializeCategoryCommand command = new InitializeCategoryCommand(sheet.getId(), category.getId());
		// Passing null as the input asks getProperties for every property of the category.
		command.setFlowerPropertyDescriptors(getProperties(category, null));
		return command;
	}

	protected void createSheetDescriptor(View view) {
		PropertiesSheetDescriptor descriptor = new PropertiesSheetDescriptor(MessageBundle.INSTANCE.getMessage(STRINGS[1]), STRINGS[2]);
		listener.register(view, descriptor, this);
		sheet = descriptor;
	}
	
	@Override
	protected Object createValue(StyleDescriptor desc, Object input) {
		Style defaultStyle = desc.getDefaultStyle();
		Style style = getView().getCachedInheritingStyle(defaultStyle);
		StyleValueWrapper value = new StyleValueWrapper();
		value.setValue(style.getWrappedValue());
		// Here "inherited" means the resolved style is not one of the view's own styles, for
		// example a style taken from an ancestor view or the default style.
		value.setInherited(!getView().getStyles().contains(style));
		if (style == defaultStyle) {
			value.setFrom(MessageBundle.INSTANCE.getMessage(STRINGS[0]));
		} else {
			// A non-default style is owned by some view; its ref element is shown when present,
			// otherwise its label.
			View fromView = (View) style.eContainer();
			if (fromView.getRefElement() != null)
				value.setFrom(PropertiesEditor.resolveValue(fromView.getRefElement()));
			else
				value.setFrom(fromView.getLabel());
		}
		return value;
	}
	
	@Override
	public void addProperty(String id, Object input, Object value) {
		FlowerPropertyDescriptor desc = listener.descriptorMap.get(id);
		EditingDomain domain = EditingContext.getEditingDomain(getView());
		Style defaultStyle = propertyToStyle.get(desc).getDefaultStyle();
		Style style = StyleFactory.findStyle(defaultStyle, getView());
		StyleValueWrapper styleValue = (StyleValueWrapper) input;
		// Three cases: inherited means remove the view's local style, if there is one; no local
		// style means create and add one; otherwise change the existing style's value. Each case
		// runs as a command on the domain's command stack.
		if (styleValue.getInherited()) {
			if (style == null) 
				return;
			Command removeCommand = RemoveCommand.create(domain, getView(), NotationPackage.eINSTANCE.getView_Styles(), style);
			// The label is only set when the command is an AbstractCommand.
			if (removeCommand instanceof AbstractCommand)
				((AbstractCommand) removeCommand).setLabel(MessageBundle.INSTANCE.getMessage(STRINGS[3]));
			domain.getCommandStack().execute(removeCommand);
			return;
		} 
		if (style == null) {
			style = StyleFactory.createStyle(defaultStyle.getName(), 
					defaultStyle.getViewType(), styleValue.getValue());
			Command addCommand = AddCommand.create(domain, getView(), 
					NotationPackage.eINSTANCE.getView_Styles(), style);
			if (addCommand instanceof AbstractCommand)
				((AbstractCommand) addCommand).setLabel(MessageBundle.INSTANCE.getMessage(STRINGS[4]));
			domain.getCommandStack().execute(addCommand);
			return;
		} 
		domain.getCommandStack().execute(new StyleValueCommand(style, 
				styleValue.getValue()));

	}
		
	/**
	 * A single adapter instance per controller, so the add in addCategory and the remove in
	 * clearSheet act on the same object.
	 */
	private Adapter adapter = new ViewNotificationAdapter(this);
		
	public View getView() {
		// A detached view (no container) is re-resolved lazily on every access, so this can return
		// null after updateParentView finds no match.
		if (view == null) return null;
		if (view.eContainer() == null)
			updateParentView();
		return view;
	}
	
	protected void setView(View view) {
		this.view = view;
		refElement = view.getRefElement();
		if (view.eContainer() instanceof View)
			parentView = (View) view.eContainer();
		else
			parentView = null;
	}
	
	public void updateParentView() {
		// Has no effect unless a view is held and it is detached. A missing ref element or parent
		// is treated as illegal state.
		if (view == null || view.eContainer() != null) return;
		if (refElement == null || parentView == null) 
			throw new IllegalStateException(STRINGS[5]);
		Node newView = null;
		// Picks the first child of the remembered parent whose ref element equals the saved one.
		for (Iterator iter = parentView.getAllChildren().iterator(); iter.hasNext(); ) {
			View nextView = (Node) iter.next();
			if (refElement.equals(nextView.getRefElement())) {
				newView = (Node) nextView;
				break;
			}
		}
		KeyValuePair oldPair = new KeyValuePair(view, this);
		PropertiesSheetDescriptor oldDesc = listener.sheets.getDescriptor(oldPair);
		// The old registration is always removed. It is only re-registered, at the same index in
		// views, when a replacement was found; otherwise view becomes null.
		listener.sheets.unregister(oldPair);

		KeyValuePair newPair = new KeyValuePair(newView, this);
		if (newView != null) {
			listener.views.set(listener.views.indexOf(oldPair), newPair);
			listener.sheets.register(newPair, oldDesc);
		}
		view = (View) newView;
	}
	
	/**
	 * Follows the container chain upward while the containers are views. A view counts as its own
	 * descendant, because the first check compares descendant itself.
	 */
	protected boolean isDescendantOf(View descendant, View ascendant) {
		View nextView = descendant;
		while (nextView != null) {
			if (nextView.equals(ascendant))
				return true;
			if (nextView.eContainer() instanceof View)
				nextView = (View) nextView.eContainer();
			else
				nextView = null;
		}
		return false;
	}
}
