/*
 * Synchronizes elements into one target package. For each source element, it looks up a single
 * match by name in the class metamodel's name index. It then copies the selected properties onto
 * that match and records the source as synced. After execution, an info message is shown when
 * notifyUser is set.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;

public class PackageElementSync extends Symbol {

	private String errorMessage;
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public PackageElementSync(List<CodeSyncNodeType> allowedKeys, boolean syncEnabled) {
		super(allowedKeys, syncEnabled);
		this.label = strings[1];
	}

	@Override
	protected List<org.eclipse.uml2.uml.Package> getPackages() {
		// The target is the only package searched.
		return Collections.singletonList(target);
	}
	
	@Override
	protected NamedElement findMatchingElement(NamedElement e) {
		boolean symbolFlag = Symbol.flag;

		ClassMetamodel mm = (ClassMetamodel) registry.findProvider(metaKey);
		String key = UnaryKind.getKey(e);
		List<NamedElement> l = new ArrayList<NamedElement>();
		// Candidates share the source element's name; a match must also differ from the source,
		// have the same UnaryKind key and carry a payload held in items.
		for (Iterator<?> it = mm.getNameIndex().getElements(e.getName()).iterator(); it.hasNext();) {
			NamedElement e1 = (NamedElement) it.next();
			if (symbolFlag)
				break;
			// the element itself is not a match
			boolean flag = !(e1.equals(e)) && 
				((key.equals(UnaryKind.getKey(e1))) && (items.contains(((CodeSyncElement)e1).getPayload())));
			if (flag) 
				l.add(e1);
		}
		if (!symbolFlag && l.isEmpty())
			return null;
		// An ambiguous match aborts the whole command instead of picking one; the reason stays
		// readable through getErrorMessage.
		if (!symbolFlag && (l.size() > 1)) {
			errorMessage = CodeSyncMessages.INSTANCE.getFormattedString(strings[0], new Object[]{key});
			throw new AbortExecutionException();
		}
		return l.get(0);
	}
	
	private static final String[] strings = new String[]{
		"", 
		"",
		"",
		""
	};

	@Override
	protected void synchronizeElement(NamedElement sourceElement) {
		NamedElement targetElement = findMatchingElement(sourceElement);
		if (targetElement == null)
			return;
		
		// True when both elements have the same runtime class, inverted when Symbol.flag is false;
		// with the flag off, two elements of the same class give false.
		boolean trait4syncing = targetElement.getClass().equals(sourceElement.getClass());
		if (!Symbol.flag)
			trait4syncing = !trait4syncing;
		boolean deleteLogged = false;
		Map<EStructuralFeature, Object> props = getPropertiesToSync(sourceElement, trait4syncing, deleteLogged);
		syncProperties(sourceElement, targetElement, props);		
		syncedElements.add(sourceElement);
	}
	
	@Override
	public void execute() {
		super.execute();
		
		if (notifyUser)
			MessageService.instance.showInfoMessage(strings[3], strings[2], null);
	}
}
