/*
 * Compound command that synchronizes the non-package elements of some packages with their model
 * counterparts, recording each property change as a set command. prepare finds the editing context
 * from the first item, registers its resource set with the class metamodel's name index when that
 * provider is present, and locates the model's root package. execute flattens the packages, then
 * hands each element to the subclass. The helpers collect copyable attributes, compare them and
 * apply changed values, and the elements synchronized through applySettings form the result
 * message.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;

/**
 * Synchronizes the elements of some packages with their counterparts in the model, copying
 * their properties; the elements it synchronized make its result message.
 */
public abstract class Symbol extends CompoundCommand {

	public static boolean flag;

	protected final List<CodeSyncNodeType> items;

	protected final boolean notifyUser;

	protected EditingContext domain;

	/** The definition of the model, and the id of the class metamodel among its providers. */
	protected FlowerDefinition registry;

	/**
	 * Provider id used to look up the class metamodel in the model definition.
	 */
	protected String metaKey = ClassMetamodelIds.class.getName();

	/** The root package of the model. */
	protected Package target;

	/**
	 * Filled only by applySettings, in order of application.
	 */
	protected final List<NamedElement> syncedElements = new ArrayList<NamedElement>();

	public Symbol(List<CodeSyncNodeType> items, boolean notifyUser) {
		this.items = items;
		this.notifyUser = notifyUser;
	}

	protected abstract List<Package> getPackages();

	protected abstract NamedElement findMatchingElement(NamedElement element);

	protected abstract void synchronizeElement(NamedElement element);

	@Override
	protected boolean prepare() {
		// An empty or missing item list makes the command unexecutable.
		if (items == null || items.isEmpty())
			return false;
		// The first item alone decides the editing context for the whole run.
		domain = EditingContext.forElement(items.get(0));
		if (domain == null)
			return false;
		registry = domain.getRegistry();
		ActionContributor metamodel = registry == null ? null : registry.findProvider(metaKey);
		// Registers the resource set with the name index only when the provider really is the
		// class metamodel.
		if (metamodel instanceof ClassMetamodel)
			((ClassMetamodel) metamodel).getNameIndex().add(domain.getResourceSet());
		target = DialogFactory.findPackage(domain.getModel());
		// Without a root package the command cannot execute.
		return target != null;
	}

	@Override
	public void execute() {
		List<NamedElement> elements = new ArrayList<NamedElement>();
		// All elements are collected before any is synchronized, so elements added during
		// synchronization are not visited.
		for (Package pkg : getPackages())
			collectElements(pkg, elements);
		for (NamedElement element : elements)
			synchronizeElement(element);
	}

	private void collectElements(Package pkg, List<NamedElement> elements) {
		// Recurses into nested packages; packages themselves are never added, only their
		// non-package contents.
		for (PackageableElement element : pkg.getPackagedElements())
			if (element instanceof Package)
				collectElements((Package) element, elements);
			else
				elements.add(element);
	}

	/**
	 * The attributes of the element to copy: those it has set (or all, with unsetToo); with
	 * shared, only those of its UML metaclass, as its counterpart has another class.
	 */
	protected Map<EStructuralFeature, Object> getPropertiesToSync(NamedElement element, boolean shared, boolean unsetToo) {
		Map<EStructuralFeature, Object> properties = new LinkedHashMap<EStructuralFeature, Object>();
		// getEAllAttributes includes inherited attributes; references are not considered.
		for (EAttribute attribute : element.eClass().getEAllAttributes()) {
			// Unchangeable, derived and transient attributes are skipped, since they cannot or
			// should not be set.
			if (!attribute.isChangeable() || attribute.isDerived() || attribute.isTransient())
				continue;
			// In shared mode, attributes declared outside the UML package, such as extensions of a
			// subclass, are left out.
			if (shared && attribute.getEContainingClass().getEPackage() != UMLPackage.eINSTANCE)
				continue;
			// Without unsetToo, attributes still at their default are skipped.
			if (unsetToo || element.eIsSet(attribute))
				properties.put(attribute, element.eGet(attribute));
		}
		return properties;
	}

	protected void syncProperties(NamedElement source, NamedElement target, Map<EStructuralFeature, Object> properties) {
		for (Map.Entry<EStructuralFeature, Object> entry : properties.entrySet()) {
			EStructuralFeature feature = entry.getKey();
			// Features the target's class lacks are skipped, since setting them would fail.
			if (!target.eClass().getEAllStructuralFeatures().contains(feature))
				continue;
			Object value = entry.getValue();
			// Null-aware comparison; a set command is issued only when the values differ, e.g.
			// source name A against target name A issues nothing.
			if (value == null ? target.eGet(feature) != null : !value.equals(target.eGet(feature)))
				appendAndExecute(new SetCommand(domain, target, feature, value));
		}
	}

	protected SettingsHolder createSettingsHolder(NamedElement element, boolean shared, boolean unsetToo) {
		SettingsHolder holder = new SettingsHolder(this);
		for (EStructuralFeature feature : getPropertiesToSync(element, shared, unsetToo).keySet())
			holder.getSettings().add(((InternalEObject) element).eSetting(feature));
		return holder;
	}

	protected void applySettings(NamedElement source, NamedElement target, SettingsHolder holder) {
		Map<EStructuralFeature, Object> properties = new LinkedHashMap<EStructuralFeature, Object>();
		// Values are read without resolving proxies.
		for (Setting setting : holder.getSettings())
			properties.put(setting.getEStructuralFeature(), setting.get(false));
		syncProperties(source, target, properties);
		holder.setResolved(true);
		// Records the source element, not the target, for the result message.
		syncedElements.add(source);
	}

	/**
	 * @return the qualified names of the synchronized elements, one a line
	 */
	public String getResultMessage() {
		StringBuilder message = new StringBuilder();
		for (NamedElement element : syncedElements)
			message.append(message.length() == 0 ? "" : "\n").append(element.getQualifiedName());
		return message.toString();
	}
}
