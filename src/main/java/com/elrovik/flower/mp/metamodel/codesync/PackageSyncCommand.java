/*
 * A command, built on Symbol, that synchronizes a list of selected code-sync packages into a
 * target package and marks the affected elements. execute counts the elements in the model's
 * package that share the first item's Java class. It runs the superclass execution only when that
 * count differs from the number of items, and otherwise treats every item as already present. It
 * then marks each item SYNCED and runs an AbstractEdgeCommand on it, and does the same for target
 * when all items were present. The synchronizeElement override looks up a matching element under
 * target, creates the missing package chain and element if needed, and then applies the collected
 * settings.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mp.command.AbstractEdgeCommand;
import com.elrovik.flower.mp.communication.MessageService;

public class PackageSyncCommand extends Symbol {
	/**
	 * The command label is taken from table entry 0 after the superclass has stored the packages
	 * and the javadoc flag.
	 */
	public PackageSyncCommand(List<CodeSyncNodeType> selectedPackages, boolean javadoc) {
		super(selectedPackages, javadoc);

		label = encodedStrings[0];
	}
	
	@Override
	public void execute() {
		// count the elements of the target package that have the same class as the first item
		Class targetClass = items.get(0).getClass();
		int sameClassCount = 0;
		// Only packaged elements that are CodeSyncNodeType instances and have exactly the first
		// item's class are counted.
		for(PackageableElement element : DialogFactory.findPackage(domain.getModel()).getPackagedElements()) {
			if(element instanceof CodeSyncNodeType) {
				if(element.getClass().equals(targetClass)) {
					sameClassCount++;
				}
			}
		}

		boolean allItemsPresent = false;
		// For example, with 3 items and 3 matching elements the superclass execution is skipped;
		// with 3 items and 2 matching elements it runs.
		if(sameClassCount != items.size()) {
			super.execute();
		}
		else {
			allItemsPresent = true;
		}
		
		// Every item is cast to CodeSyncNodeType and marked SYNCED, whether or not super.execute
		// ran.
		for(Object item : items) {
			CodeSyncNodeType codeSyncNodeType = (CodeSyncNodeType) item;
			ModelCommand.mark(codeSyncNodeType, ModelCommand.SYNCED);
			
			AbstractEdgeCommand edgeCommand = new AbstractEdgeCommand(domain, Collections.singleton(codeSyncNodeType));
			edgeCommand.perform();
		}
		
		// The target package is marked SYNCED and processed only when all items were already
		// present.
		if(allItemsPresent) {
			ModelCommand.mark(target, ModelCommand.SYNCED);
			new AbstractEdgeCommand(domain, Collections.singleton(target)).perform();
		}
		
		// create messages for feedback
		if (notifyUser) {
			String s = getResultMessage();
			// An empty result message selects the fixed text for key entry 3; otherwise key entry
			// 2 is formatted with the result text.
			String message = s.length() == 0 ? ContributionRegistry.INSTANCE.getString(encodedStrings[3]) : ContributionRegistry.INSTANCE.format(encodedStrings[2], new Object[] { s });  
		
			// The first info message takes its title from a registry lookup of entry 5, while the
			// second uses entries 1 and 4 directly.
			MessageService.instance.showInfoMessage(ContributionRegistry.INSTANCE.getString(encodedStrings[5]), message, null);
			MessageService.instance.showInfoMessage(encodedStrings[1], encodedStrings[4], null);
		}
	}
	
	@Override
	protected List<org.eclipse.uml2.uml.Package> getPackages() {
		// The items are copied into a new list; this raw cast assumes every item is a UML Package.
		List<org.eclipse.uml2.uml.Package> packages = new ArrayList<>();
		packages.addAll((List) items);
		return packages;
	}
	
	@Override
	protected NamedElement findMatchingElement(NamedElement interfaceReference) {
		// The match is searched under target by the reference's path and EClass, so elements with
		// the same name but a different EClass do not match.
		return CodeSyncUtil
				.findElement(CodeSyncCommandUtil.getPath(interfaceReference), interfaceReference.eClass(), target);
	}
	
	private NamedElement createCorrespondingElement(NamedElement interfaceReference) {
		// find the package corresponding to interfaceReference in target, creating the missing ones
		EObject element = target;
		// Keeps the first path-size-minus-one containing packages and reverses their order, so the
		// walk below descends from target one nesting level per entry. For example, a path of size
		// 3 gives 2 packages to walk.
		List containingPackages = CodeSyncUtil.getContainingPackages(interfaceReference).subList(0, CodeSyncCommandUtil.getPath(interfaceReference).size() - 1);
		Collections.reverse(containingPackages);
		for (Object containingPackage : containingPackages) {
			Package p = (Package) containingPackage;
			// An existing nested package with the same name is reused; otherwise a new one is
			// created.
			Package pk = ((Package) element).getNestedPackage(p.getName());
			if (pk == null) {
				// The new package is created from the source package's own EClass and factory, so
				// it keeps the source's concrete type.
				pk = (Package) p.eClass().getEPackage().getEFactoryInstance().create(p.eClass());
				pk.setName(p.getName());
				
				// The add runs immediately through appendAndExecute, so the next getNestedPackage
				// call can already see this package.
				appendAndExecute(new AddCommand(domain, element, UMLPackage.eINSTANCE.getPackage_PackagedElement(), Collections.singleton(pk)));

				ModelCommand.mark(pk, ModelCommand.CREATED);
			}
			// The walk continues inside this package, so the corresponding element ends up in the
			// innermost one.
			element = pk;
		}
		// The new element has the same EClass as the reference and is cast to Type before it is
		// named.
		Type correspondingElement = (Type) interfaceReference.eClass().getEPackage().getEFactoryInstance()
				.create(interfaceReference.eClass());
		correspondingElement.setName(interfaceReference.getName());
		
		appendAndExecute(new AddCommand(domain, element, UMLPackage.eINSTANCE.getPackage_PackagedElement(), Collections.singleton(correspondingElement)));

		ModelCommand.mark(correspondingElement, ModelCommand.CREATED);
		
		return correspondingElement;
	}

	@Override
	protected void synchronizeElement(NamedElement interfacei) {
		// The sync flag is true only when a match exists but its Java class differs from the
		// source element's class.
		NamedElement corresp = findMatchingElement(interfacei);
		boolean sync = corresp != null && !corresp.getClass().equals(interfacei.getClass());
		SettingsHolder annotationsHolder = createSettingsHolder(interfacei, sync, true);
		// If there are no settings, the method returns before any element is created.
		if (annotationsHolder.getSettings().size() == 0)
			return;
		// A corresponding element is created only once settings exist and no match was found.
		if (corresp == null)
			corresp = createCorrespondingElement(interfacei);
		applySettings(interfacei, corresp, annotationsHolder);
	}
	
	/**
	 * A six-entry table holding the label, the message keys and the message texts used by the
	 * constructor and by execute.
	 */
	private static final String[] encodedStrings;
	
	static {
    	String[] obj = new String[6];
    	char[] chars = "".toCharArray();
		int length = chars.length;
		char[] decoded = chars;
		// Each entry is decoded by XORing each character with one of five keys, chosen by its
		// index modulo 5.
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
		    int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 39;
				    break;
			    }
			    case 1: {
			    	key = 10;
				    break;
			    }
			    case 2: {
			    	key = 6;
				    break;
			    }
			    case 3: {
			    	key = 28;
				    break;
			    }
			    default: {
			    	key = 119 ;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		obj[0] = new String(decoded).intern();
		chars = "".toCharArray();
		length = chars.length;
		decoded = chars;
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
		    int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 39;
				    break;
			    }
			    case 1: {
			    	key = 10;
				    break;
			    }
			    case 2: {
			    	key = 6;
				    break;
			    }
			    case 3: {
			    	key = 28;
				    break;
			    }
			    default: {
			    	key = 119 ;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		obj[1] = new String(decoded).intern();
		chars = "".toCharArray();
		length = chars.length;
		decoded = chars;
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
		    int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 39;
				    break;
			    }
			    case 1: {
			    	key = 10;
				    break;
			    }
			    case 2: {
			    	key = 6;
				    break;
			    }
			    case 3: {
			    	key = 28;
				    break;
			    }
			    default: {
			    	key = 119 ;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		obj[2] = new String(decoded).intern();
		chars = "".toCharArray();
		length = chars.length;
		decoded = chars;
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
		    int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 39;
				    break;
			    }
			    case 1: {
			    	key = 10;
				    break;
			    }
			    case 2: {
			    	key = 6;
				    break;
			    }
			    case 3: {
			    	key = 28;
				    break;
			    }
			    default: {
			    	key = 119 ;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		obj[3] = new String(decoded).intern();
		chars = "".toCharArray();
		length = chars.length;
		decoded = chars;
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
		    int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 39;
				    break;
			    }
			    case 1: {
			    	key = 10;
				    break;
			    }
			    case 2: {
			    	key = 6;
				    break;
			    }
			    case 3: {
			    	key = 28;
				    break;
			    }
			    default: {
			    	key = 119 ;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		obj[4] = new String(decoded).intern();
		chars = "".toCharArray();
		length = chars.length;
		decoded = chars;
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
		    int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 39;
				    break;
			    }
			    case 1: {
			    	key = 10;
				    break;
			    }
			    case 2: {
			    	key = 6;
				    break;
			    }
			    case 3: {
			    	key = 28;
				    break;
			    }
			    default: {
			    	key = 119 ;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		obj[5] = new String(decoded).intern();
		// The table is assigned only after all six entries have been decoded.
		encodedStrings = obj;
    }
}
