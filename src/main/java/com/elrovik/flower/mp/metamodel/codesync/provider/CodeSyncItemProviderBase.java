/*
 * Extends the UML element provider in three ways: tree children are returned as a sorted copy, the
 * provider acts as its own comparator, and delete requests are built by CodeSyncCommandUtil
 * instead of the superclass.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.edit.providers.ElementItemProvider;

/**
 * The item provider of the code sync packages: its children come sorted by the category of
 * their providers, then by name; deleting them goes through the code sync.
 */
public class CodeSyncItemProviderBase extends ElementItemProvider implements Comparator<Object> {

	public CodeSyncItemProviderBase(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Copies the superclass children into a new list, so sorting never reorders the collection the
	 * superclass returned.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		List<Object> children = new ArrayList<Object>(super.getChildren(object));
		Collections.sort(children, this);
		return children;
	}

	/**
	 * Orders by provider category first; for example, categories 2 and 1 give a positive result,
	 * so the category-2 element sorts after the other. At equal category, unnamed objects come
	 * before named ones, and two named elements compare by name, with a null name compared as the
	 * text "null".
	 */
	public int compare(Object o1, Object o2) {
		int result = getCategory(o1) - getCategory(o2);
		if (result != 0)
			return result;
		boolean named1 = o1 instanceof NamedElement;
		boolean named2 = o2 instanceof NamedElement;
		if (!named1 || !named2)
			return named1 == named2 ? 0 : (named1 ? 1 : -1);
		return String.valueOf(((NamedElement) o1).getName()).compareTo(String.valueOf(((NamedElement) o2).getName()));
	}

	/**
	 * Objects whose adapter is not a CodeSyncItemProviderBase fall into category 0, the same value
	 * the base getCategory returns.
	 */
	private int getCategory(Object object) {
		Object provider = adapterFactory.adapt(object, CodeSyncItemProviderBase.class);
		return provider instanceof CodeSyncItemProviderBase ? ((CodeSyncItemProviderBase) provider).getCategory() : 0;
	}

	/**
	 * Returns 0 here; subclasses return other values to group their elements apart in getChildren.
	 */
	public int getCategory() {
		return 0;
	}

	/**
	 * Only DeleteCommand is redirected; every other command class goes to the superclass.
	 */
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		if (commandClass == DeleteCommand.class)
			return CodeSyncCommandUtil.createDeleteCommand(domain, commandParameter);
		return super.createCommand(object, domain, commandClass, commandParameter);
	}
}
