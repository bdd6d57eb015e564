/*
 * Keeps the server-side state of one client properties view and answers its requests. A new
 * selection resets all state, builds sheet controllers whose sheets are recorded through addSheet,
 * and sends the sheet descriptors and the label of the first object. Later requests for a sheet or
 * category set currentBuilder before asking a builder for content, so each category and property
 * descriptor it reports is recorded with that builder. Edits are then routed back by descriptor
 * id. Style-action editing runs in its own controller, on a working list loaded from the project
 * preferences and written back only when editing ends.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ImagePaths;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.preferences.ProjectPreferences;
import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;
import com.elrovik.flower.mp.preferences.StyleEntry;
import com.elrovik.flower.mp.propeditor.command.javatoflex.CloseEditingStyleActionsPopUpCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeEditingStyleActionsPopUpCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializePropertiesSheetsCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeStyleActionCategoriesCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeStyleActionCategoryContentCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.SetLabelSelectionCommand;
import com.elrovik.flower.mp.propeditor.entities.EditingStyleValueWrapper;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * The controller of a properties view of the client: builds the property sheets of the
 * selected model elements and the style sheets of the selected views, sends them to the
 * client and writes the edited values back.
 */
public class PropertiesEditor {

	/**
	 * The sheets, by (object, builder).
	 */
	public class Sheets extends BiMap<KeyValuePair<EObject, PropertiesSheetBuilder>, PropertiesSheetDescriptor> {

		public void register(KeyValuePair<EObject, PropertiesSheetBuilder> pair, PropertiesSheetDescriptor descriptor) {
			put(pair, descriptor);
		}

		public void unregister(KeyValuePair<EObject, PropertiesSheetBuilder> pair) {
			remove(pair);
		}

		public PropertiesSheetDescriptor getDescriptor(KeyValuePair<EObject, PropertiesSheetBuilder> pair) {
			return get(pair);
		}
	}

	/**
	 * Sends the sheet commands to the client.
	 */
	public class CommandSender {

		public void sendSheetCommand(Object command) {
			communicationChannel.sendCommand(command);
		}

		public void sendCategoryCommand(Object command) {
			communicationChannel.sendCommand(command);
		}

		/**
		 * Unlike the other three methods, which send at once, this goes through queueCommand.
		 */
		public void execute(Object command) {
			communicationChannel.queueCommand(command);
		}

		public void run(Object command) {
			communicationChannel.sendCommand(command);
		}
	}

	public class SelectionHandler {

		/**
		 * A list is taken as the selection itself. A number is an object id looked up through
		 * EditingContext.getObject, so 42 becomes getObject(42L). Anything else, null included,
		 * becomes a one-element selection; a null is neither view nor model object, so no sheets
		 * are made and the label command carries nulls.
		 */
		@SuppressWarnings("unchecked")
		public void select(Object selection) {
			if (selection instanceof List)
				setSelectedObjects((List<Object>) selection);
			else if (selection instanceof Number)
				setSelectedObjects(Collections.singletonList(EditingContext.getObject(((Number) selection).longValue())));
			else
				setSelectedObjects(Collections.singletonList(selection));
		}
	}

	/**
	 * Edits the style actions of the project of the selection: the client opens the pop-up,
	 * edits the list and the styles of each action, then ends the editing, which stores them.
	 */
	public class StyleActionsController {

		/**
		 * Working copy of the actions, loaded by openEditingStyleActionsPopUp; the list methods
		 * below change only this copy until endStyleActionsEditing stores it.
		 */
		private List<StyleActionEntry> entries;
		private ProjectPreferences preferences;
		private PropertiesCategoryDescriptor rootCategory;
		/**
		 * Category id to style descriptor, for the content last built by
		 * initializeStyleActionContent.
		 */
		private Map<String, StyleDescriptor> stylesByCategory = new HashMap<String, StyleDescriptor>();

		public void openEditingStyleActionsPopUp() {
			// Needs a non-empty selection; the project comes from the resource of the first
			// selected object's editing context.
			EditingContext context = EditingContext.getEditingContext(selectedObjects.get(0));
			preferences = StyleActionRegistry.getInstance().forProject(context.getResource().getProject());
			entries = preferences.getEntries();
			PropertiesSheetDescriptor sheet = new PropertiesSheetDescriptor(null, PropertiesSheetDescriptor.EDITING_STYLE_PROPERTIES_SHEET);
			communicationChannel.sendCommand(new InitializeEditingStyleActionsPopUpCommand(sheet, entries));
		}

		/**
		 * Sends the categories of the styles of the selected view (or of its diagram).
		 */
		public void initializeStyleActionContent(String styleActionId, boolean startFromDiagram) {
			View view = (View) selectedObjects.get(0);
			// With startFromDiagram the walk climbs containers while they are views and ends at
			// the topmost view, for example the diagram that holds a node.
			while (startFromDiagram && view.eContainer() instanceof View)
				view = (View) view.eContainer();
			rootCategory = new PropertiesCategoryDescriptor(view.getViewType(), view.getViewType());
			// Cleared first, so only categories of this content resolve in
			// getEditStyleActionCategory.
			stylesByCategory.clear();
			addCategories(view.getViewType(), rootCategory);
			communicationChannel.sendCommand(new InitializeStyleActionCategoriesCommand(rootCategory));
		}

		/**
		 * Builds the category tree depth-first: one subcategory per style descriptor of the view
		 * type, then one per nested view type, filled in the same way. A view type with no
		 * descriptor adds nothing.
		 */
		private void addCategories(String viewType, PropertiesCategoryDescriptor category) {
			com.elrovik.flower.mp.viewdescriptor.ViewDescriptor descriptor = ViewDescriptorRegistry.getInstance().getDescriptor(viewType);
			if (descriptor == null)
				return;
			for (StyleDescriptor style : descriptor.getStyleDescriptors().values()) {
				PropertiesCategoryDescriptor styleCategory = new PropertiesCategoryDescriptor(style.getNameWithoutHierarchy(), viewType);
				category.addSubCategory(styleCategory);
				stylesByCategory.put(styleCategory.getId(), style);
			}
			for (String nested : descriptor.getNestedViewTypes()) {
				// A type that nests itself is skipped, which stops direct self-recursion.
				if (nested.equals(viewType))
					continue;
				PropertiesCategoryDescriptor nestedCategory = new PropertiesCategoryDescriptor(nested, nested);
				category.addSubCategory(nestedCategory);
				addCategories(nested, nestedCategory);
			}
		}

		/**
		 * Sends the value the style action gives to the style of the category, or the default.
		 */
		public void getEditStyleActionCategory(String styleActionId, String categoryId) {
			StyleActionEntry entry = findEntry(styleActionId);
			StyleDescriptor style = stylesByCategory.get(categoryId);
			InitializeStyleActionCategoryContentCommand command = new InitializeStyleActionCategoryContentCommand(categoryId);
			// With an unknown action or category the command still goes out, with no descriptors.
			if (entry != null && style != null) {
				StyleEntry styleEntry = findStyle(entry, style);
				// Uses the action's own value if it already sets this style, otherwise the style's
				// default value; the flag passed to the wrapper records which case applies.
				Object value = styleEntry != null ? styleEntry.getValue() : style.getDefaultStyle().getWrappedValue();
				FlowerPropertyDescriptor descriptor = new FlowerPropertyDescriptor(style.getNameWithoutHierarchy(),
						new EditingStyleValueWrapper(entry, value, styleEntry != null), style.getType());
				addPropertyDescriptor(descriptor);
				// Recording the descriptor id here makes updateFlowerPropertyValue route its edits
				// to updateStyle instead of a sheet builder.
				styleActionProperties.put(descriptor.getId(), style);
				command.addFlowerPropertyDescriptors(descriptor);
			}
			communicationChannel.sendCommand(command);
		}

		private StyleEntry findStyle(StyleActionEntry entry, StyleDescriptor style) {
			for (StyleEntry styleEntry : entry.obtainStyles()) {
				// An entry matches on both its id, compared with the default style's name, and its
				// owner, compared with the default style's view type.
				if (styleEntry.getStyleId().equals(style.getDefaultStyle().getName())
						&& styleEntry.getOwner().equals(style.getDefaultStyle().getViewType()))
					return styleEntry;
			}
			return null;
		}

		void updateStyle(StyleDescriptor style, EditingStyleValueWrapper value) {
			StyleActionEntry entry = findEntry(value.getStyleAction().getId());
			if (entry == null)
				return;
			StyleEntry styleEntry = findStyle(entry, style);
			// The old entry is removed first, so this path keeps one entry per style in an action;
			// when the value is no longer used in the action, the removal alone drops it. A
			// re-added entry goes to the end of the list.
			if (styleEntry != null)
				entry.obtainStyles().remove(styleEntry);
			if (value.isUseStyleInAction())
				entry.obtainStyles().add(new StyleEntry(style.getDefaultStyle().getViewType(), style.getDefaultStyle().getName(), value.getValue()));
		}

		private StyleActionEntry findEntry(String id) {
			// Linear search by id; null when no entry has it.
			for (StyleActionEntry entry : entries) {
				if (entry.getId().equals(id))
					return entry;
			}
			return null;
		}

		public void clearStyleActions() {
			entries.clear();
		}

		public void addStyleActions(List<String> ids) {
			for (String id : ids)
				entries.add(new StyleActionEntry(id, id));
		}

		public void removeStyleAction(String id, String info) {
			// An unknown id removes nothing, since findEntry gives null.
			entries.remove(findEntry(id));
		}

		public void insertStyleAction(String id, Integer index) {
			StyleActionEntry entry = findEntry(id);
			// The index counts positions after removal: moving a to 2 in [a, b, c] gives [b, c,
			// a].
			entries.remove(entry);
			entries.add(index, entry);
		}

		public void endStyleActionsEditing() {
			// setEntries replaces everything stored for the project with the working list.
			preferences.setEntries(entries);
			communicationChannel.sendCommand(new CloseEditingStyleActionsPopUpCommand());
		}
	}

	private CommunicationChannel communicationChannel;
	/**
	 * Filled by setSelectedObjects; the style-action controller and triggerUndo use its first
	 * element.
	 */
	private List<Object> selectedObjects = new ArrayList<Object>();
	private ChangeNotifyingObservable observable = new ChangeNotifyingObservable(this);
	private SelectionHandler selectionHandler = new SelectionHandler();
	private StyleActionsController styleActionsController = new StyleActionsController();
	/**
	 * Builder whose request is in progress; categories and descriptors reported through
	 * onCategoryCreated and addPropertyDescriptor are tagged with it.
	 */
	private PropertiesSheetBuilder currentBuilder;
	/**
	 * Category or property id to the builder that made it, used to route category requests and
	 * edits.
	 */
	private Map<String, PropertiesSheetBuilder> buildersByDescriptor = new HashMap<String, PropertiesSheetBuilder>();
	private Map<String, PropertiesCategoryDescriptor> categories = new HashMap<String, PropertiesCategoryDescriptor>();
	/**
	 * Property ids of style-action descriptors, which updateFlowerPropertyValue handles before any
	 * builder.
	 */
	private Map<String, StyleDescriptor> styleActionProperties = new HashMap<String, StyleDescriptor>();

	public CommandSender commandSender = new CommandSender();
	/**
	 * The same object as commandSender, not a second sender.
	 */
	public CommandSender commandStack = commandSender;
	public Sheets sheets = new Sheets();
	/**
	 * Sheet keys in registration order, which is the order in which their descriptors are sent to
	 * the client.
	 */
	public List<KeyValuePair<EObject, PropertiesSheetBuilder>> views = new ArrayList<KeyValuePair<EObject, PropertiesSheetBuilder>>();
	public Map<String, FlowerPropertyDescriptor> propertyDescriptors = new HashMap<String, FlowerPropertyDescriptor>();
	/**
	 * The same map as propertyDescriptors, not a copy.
	 */
	public Map<String, FlowerPropertyDescriptor> descriptorMap = propertyDescriptors;

	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}

	public void setCommunicationChannel(CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}

	public Observable getObservable() {
		return observable;
	}

	public SelectionHandler getSelectionHandler() {
		return selectionHandler;
	}

	public StyleActionsController getStyleActionsController() {
		return styleActionsController;
	}

	/**
	 * Makes the sheets of the selection and sends their descriptors to the client: a view
	 * gets a style sheet, then the property sheet of its model element (a diagram, its own);
	 * then the label and icons of the first selected object.
	 */
	public void setSelectedObjects(List<?> objects) {
		// dispose clears the previous sheets, descriptors and selection first, so nothing of the
		// old selection survives.
		dispose();
		selectedObjects.addAll(objects);
		for (Object object : objects) {
			if (object instanceof View) {
				new PropertiesSheetController(this).addElement((View) object);
				// A diagram shows its own properties; other views show those of their ref element.
				// No property sheet is made when there is no ref element or when it is itself a
				// view other than the diagram.
				EObject element = object instanceof Diagram ? (Diagram) object : ((View) object).getRefElement();
				if (element != null && (element == object || !(element instanceof View)))
					new PropertySheetController(this).addElement(element);
			} else if (object instanceof EObject) {
				new PropertySheetController(this).addElement((EObject) object);
			}
		}
		InitializePropertiesSheetsCommand command = new InitializePropertiesSheetsCommand();
		for (KeyValuePair<EObject, PropertiesSheetBuilder> pair : views)
			command.addPropertiesSheetDescriptor(sheets.get(pair));
		// Without a channel nothing is sent, but observers are still notified.
		if (communicationChannel != null) {
			communicationChannel.sendCommand(command);
			// The label is only for the first object, or null for an empty selection.
			communicationChannel.sendCommand(createLabelSelectionCommand(objects.isEmpty() ? null : objects.get(0)));
		}
		observable.notifyObservers();
	}

	/**
	 * The label and icon paths of the selected object; no icons where their paths don't resolve
	 * (images that are no URLs, emptied icon names, no running platform).
	 */
	private SetLabelSelectionCommand createLabelSelectionCommand(Object object) {
		// Non-model objects, null included, get neither a label nor icons.
		if (!(object instanceof EObject))
			return new SetLabelSelectionCommand(null, null);
		List<String> images;
		try {
			images = ImagePaths.getImagePaths((EObject) object, false);
		} catch (RuntimeException e) {
			// The label is still sent when the icon lookup throws.
			images = null;
		}
		return new SetLabelSelectionCommand(resolveValue((EObject) object), images);
	}

	public void addSheet(EObject object, PropertiesSheetDescriptor descriptor, PropertiesSheetBuilder builder) {
		// The pair of object and builder keys the sheet in sheets, and views keeps the same pair
		// in order.
		KeyValuePair<EObject, PropertiesSheetBuilder> pair = new KeyValuePair<EObject, PropertiesSheetBuilder>(object, builder);
		sheets.register(pair, descriptor);
		views.add(pair);
	}

	public void register(View view, PropertiesSheetDescriptor descriptor, PropertiesSheetBuilder builder) {
		// Same as addSheet, for views.
		addSheet(view, descriptor, builder);
	}

	public void onCategoryCreated(PropertiesCategoryDescriptor category) {
		categories.put(category.getId(), category);
		// Tagged with currentBuilder, so it must be set before a builder reports categories.
		buildersByDescriptor.put(category.getId(), currentBuilder);
	}

	public void onPropertyCreated(FlowerPropertyDescriptor descriptor) {
		addPropertyDescriptor(descriptor);
	}

	public void addPropertyDescriptor(FlowerPropertyDescriptor descriptor) {
		propertyDescriptors.put(descriptor.getId(), descriptor);
		// A descriptor whose id is already present replaces the earlier one along with its
		// builder.
		buildersByDescriptor.put(descriptor.getId(), currentBuilder);
	}

	/**
	 * Sends the root category and the properties of the sheet.
	 */
	public void getPropertySheet(String sheetId) {
		// Linear scan of the registered sheets; an unknown id sends nothing. The builder becomes
		// current before addCategory runs, so what it reports is tagged with it.
		for (Map.Entry<KeyValuePair<EObject, PropertiesSheetBuilder>, PropertiesSheetDescriptor> entry : sheets.getForwardMap().entrySet()) {
			if (entry.getValue().getId().equals(sheetId)) {
				currentBuilder = entry.getKey().getValue();
				currentBuilder.addCategory(entry.getValue());
				return;
			}
		}
	}

	/**
	 * Sends the properties of a category of a style sheet.
	 */
	public void getCategory(String categoryId) {
		PropertiesSheetBuilder builder = buildersByDescriptor.get(categoryId);
		// Only category requests of style-sheet controllers are answered; other builders and
		// unknown ids are ignored.
		if (builder instanceof PropertiesSheetController) {
			currentBuilder = builder;
			((PropertiesSheetController) builder).initializeCategory(categories.get(categoryId));
		}
	}

	/**
	 * Writes the value edited in the client through the builder of its property.
	 */
	public void updateFlowerPropertyValue(String id, Object value, Object info) {
		// Style-action properties are checked first, and their value must then be an
		// EditingStyleValueWrapper; other ids go to their builder, and unknown ids are dropped.
		StyleDescriptor style = styleActionProperties.get(id);
		if (style != null) {
			styleActionsController.updateStyle(style, (EditingStyleValueWrapper) value);
			return;
		}
		PropertiesSheetBuilder builder = buildersByDescriptor.get(id);
		if (builder != null)
			builder.addProperty(id, value, info);
	}

	/**
	 * Undoes the last command of the model of the selection.
	 */
	public void triggerUndo() {
		if (selectedObjects.isEmpty())
			return;
		// The editing domain of the first selected object decides which command stack is undone;
		// nothing happens when there is no domain or nothing to undo.
		EditingDomain domain = EditingContext.getEditingDomain(selectedObjects.get(0));
		if (domain != null && domain.getCommandStack().canUndo())
			domain.getCommandStack().undo();
	}

	/**
	 * @return the label of an element, by its item provider
	 */
	public static String resolveValue(EObject element) {
		EditingContext context = EditingContext.getEditingContext(element);
		// Falls back to String.valueOf when the element has no editing context or no label
		// provider.
		IItemLabelProvider provider = context == null ? null : (IItemLabelProvider) context.getAdapterFactory().adapt(element, IItemLabelProvider.class);
		return provider != null ? provider.getText(element) : String.valueOf(element);
	}

	public void dispose() {
		// Builders clear their sheets before the bookkeeping is dropped; the style-action
		// controller's working list and categories are left as they are.
		for (KeyValuePair<EObject, PropertiesSheetBuilder> pair : views)
			pair.getValue().clearSheet();
		views.clear();
		sheets.clear();
		propertyDescriptors.clear();
		categories.clear();
		buildersByDescriptor.clear();
		styleActionProperties.clear();
		selectedObjects.clear();
	}
}
