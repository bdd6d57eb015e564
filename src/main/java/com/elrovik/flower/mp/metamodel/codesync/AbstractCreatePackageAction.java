/*
 * Menu action that adds a package from a plugin resource to the model of a selected UML element
 * and then synchronizes it. run loads the plugin resource by label, fills one CompoundCommand
 * through createNestedPackage and then addPackageIfMissing, and executes it on the selected
 * element's command stack. It then runs a separate PackageElementSync on the added node type,
 * shows its result message, and unloads the plugin resource. Subclasses supply only the two parts
 * of the display name, and each instance registers itself with MetamodelSyncRegistry when
 * constructed.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLPackage;

public abstract class AbstractCreatePackageAction extends FlowerActionContribution {
	public static boolean executing;

	public AbstractCreatePackageAction() {
		// The static initializer has already filled lookupStrings when any constructor runs, so
		// entry 0 is available here as the label; run later uses that label to create the plugin
		// resource and to name the compound command.
		this.label = lookupStrings[0];

		// the action is shown for these element types
		getClassesVisibility().add(Element.class);

		setShowOnDiagram(false);
		
		// Constructing any subclass instance has the side effect of adding it to the shared
		// registry.
		MetamodelSyncRegistry.instance.addEntry(this);
	}
	public String getDisplayName() {
		// The two hooks are joined with no separator, so any spacing must come from the prefix or
		// the suffix.
		return getPrefix() + getSuffix();
	}

	protected abstract String getPrefix();
	protected abstract String getSuffix();

	/**
	 * Only appends to cc and executes nothing, so the add happens when run executes the compound
	 * command; the node type is returned so run can synchronize that same object afterwards.
	 */
	protected CodeSyncNodeType createNestedPackage(EditingContext nbResourceContext, EditingContext ruleResourceContext, CompoundCommand cc) {
		boolean bl = executing;
		
		/*
		 * adds the CodeSyncNodeType found in the source resource as a nested package of the target's root package
		 */
		CodeSyncNodeType codeSyncNodeType = MetamodelSyncRegistry.instance.findFirstNbPackage(nbResourceContext);

		Command command = AddCommand.create(
				ruleResourceContext, 
				DialogFactory.findPackage(ruleResourceContext.getRootModel()),
				UMLPackage.eINSTANCE.getPackage_NestedPackage(), 
				codeSyncNodeType);

		// The AddCommand is wrapped so the ModelCommand carries the context, the added element and
		// the ADD kind along with the raw EMF command.
		cc.append(new ModelCommand(command, ruleResourceContext, codeSyncNodeType, ModelCommand.ADD));

		if (CodeSyncException.busy) {
			executing = !bl;
		}

		return codeSyncNodeType;
	}

	/**
	 * Appends an add of the plugin resource's first CodeSyncPackage3 only when the root package
	 * has no nested package of exactly the same runtime class, so repeated runs do not stack
	 * copies. The scan happens before cc executes, so it does not see the node type queued by
	 * createNestedPackage.
	 */
	protected void addPackageIfMissing(EditingContext nbResourceContext, EditingContext ruleResourceContext, CompoundCommand cc) {
		CodeSyncPackage3 codeSyncPackage = MetamodelSyncRegistry.instance.findFirstScPackage(nbResourceContext);
		boolean found = false;
		Package rootModel = DialogFactory.findPackage(ruleResourceContext.getRootModel());
		Iterator<Package> iterator = rootModel.getNestedPackages().iterator();

		// search if package is present in model
		while (iterator.hasNext()) {
			Package model = iterator.next();
			// The class check uses equals rather than instanceof, so a nested package of a
			// subclass does not count as a match; found is reassigned on every pass, and the break
			// keeps the first true.
			found = model instanceof CodeSyncPackage3 && model.getClass().equals(codeSyncPackage.getClass());
			if (found) {
				break;
			}
		}
		
		if (!found) {
			Command command = AddCommand.create(ruleResourceContext, 
					rootModel, 
					UMLPackage.eINSTANCE.getPackage_NestedPackage(), 
					codeSyncPackage);

			cc.append(new ModelCommand(command, ruleResourceContext, codeSyncPackage, ModelCommand.ADD));
		}
	}

	/**
	 * Only the first selected item is used; an empty list makes next() throw
	 * NoSuchElementException before any resource is loaded.
	 */
	public void run(List<?> selectedItems) {
		boolean bl = executing;

		Element model = (Element) selectedItems.iterator().next();
		EditingContext ruleResourceContext = EditingContext.forElement(model);

		EditingContext nbResourceContext = MetamodelSyncRegistry.instance.createPluginResource(label);

		CompoundCommand cc = new CompoundCommand();
		cc.setLabel(label);

		CodeSyncNodeType codeSyncNodeType = createNestedPackage(nbResourceContext, ruleResourceContext, cc);
		addPackageIfMissing(nbResourceContext, ruleResourceContext, cc);

		// The compound command must run first so the node type is already in the rule model when
		// PackageElementSync processes it.
		ruleResourceContext.getCommandStack().execute(cc);

		PackageElementSync pes = new PackageElementSync(Collections.singletonList(codeSyncNodeType), true);
		// Executed as a separate command on the same stack, so it is undone separately from the
		// package adds.
		ruleResourceContext.getCommandStack().execute(pes);

		String mess = pes.getResultMessage();
		// A non-empty result message is inserted into format entry 3; an empty one falls back to
		// the fixed text of entry 2, with entry 1 as the title.
		MessageService.instance.showInfoMessage(
				ContributionRegistry.INSTANCE.getString(lookupStrings[1]),
				mess.length() != 0 ?
				CodeSyncMessages.INSTANCE.getFormattedString(lookupStrings[3], new Object[]{mess}) :
					CodeSyncMessages.INSTANCE.getString(lookupStrings[2]),
					getInvokeActionCommand());

		// The plugin resource is unloaded only after both commands have run and the message has
		// been shown.
		MetamodelSyncRegistry.instance.unloadResource(nbResourceContext);

		if (bl) {
			CodeSyncException.busy = !CodeSyncException.busy;
		}
	}

  /**
   * Returns a per-character value that repeats every five positions; for example, position 7 gives
   * 7 % 5 = 2, which returns 92.
   */
  private static int key(int i) {
    switch (i % 5) {
    case 0:
      return 116;
    case 1:
      return 14;
    case 2:
      return 92;
    case 3:
      return 17;
    default:
      return 79;
    }
  }

  private static final String[] lookupStrings;

  static {
    // Each of the four entries is built the same way: every char of a source string is XORed with
    // key at its position, and the result is interned; entry 0 is the label and entries 1 to 3 are
    // the message keys used in run.
    String[] strings = new String[4];
    String string = "".intern();
    char[] cs = string.toCharArray();
    for(int i=0;cs.length>i;i++){
      cs[i] = (char)(cs[i]^key(i));
    }
    string=(new String(cs)).intern();
    strings[0]=string;
    string = "".intern();
    cs = string.toCharArray();
    for(int i=0;cs.length>i;i++){
      cs[i] = (char)(cs[i]^key(i));
    }
    string=(new String(cs)).intern();
    strings[1]=string;
    string = "".intern();
    cs = string.toCharArray();
    for(int i=0;cs.length>i;i++){
      cs[i] = (char)(cs[i]^key(i));
    }
    string=(new String(cs)).intern();
    strings[2]=string;
    string = "".intern();
    cs = string.toCharArray();
    for(int i=0;cs.length>i;i++){
      cs[i] = (char)(cs[i]^key(i));
    }
    string=(new String(cs)).intern();
    strings[3]=string;
    lookupStrings=strings;
  }
}
