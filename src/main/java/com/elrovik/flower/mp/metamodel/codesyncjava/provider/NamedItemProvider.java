/*
 * Provides the tree, label, icon and property behaviour that EMF edit viewers use to show
 * JavaSyncMarkerE objects. Labels come from the marker's name, and icons are loaded through this
 * plugin's resource locator and then overlaid. Property descriptors are built once by the
 * superclass and reused afterwards. In sorted children lists, markers are placed after objects of
 * other kinds. Change notifications refresh the child list before viewers are told about them.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProviderBase;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage;
import com.elrovik.flower.mp.metamodel.codesyncjava.JavaSyncMarkerE;
import com.elrovik.flower.mp.diagram.dialog.EClassProvider;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class NamedItemProvider
	extends CodeSyncItemProviderBase
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource, EClassProvider {

	/**
	 * This constructs an instance from a factory.
	 */
	public NamedItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass fills the inherited itemPropertyDescriptors field, so later calls return
		// the same cached list without building it again.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}

		return itemPropertyDescriptors;
	}

	/**
	 * This returns the icon image.
	 */
	@Override
	public Object getImage(Object object) {
		// The base image is looked up by iconPath in CodeSyncJavaEditPlugin, and overlayImage then
		// adds any decoration for this object.
		return overlayImage(object, getResourceLocator().getImage(iconPath));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a JavaSyncMarkerE, otherwise the cast throws a ClassCastException; a
		// null name gives a null label.
		return ((JavaSyncMarkerE) object).getName();
	}

	/**
	 * This updates the children before notifying the viewers.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children must be updated first so that viewers reacting to super.notifyChanged already
		// see the new child list.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	public int compare(Object o1, Object o2) {
		// A marker as o1 gives 1 and a marker only as o2 gives -1, so markers sort after other
		// objects; when neither is a marker, the superclass ordering decides.
		if (o1 instanceof JavaSyncMarkerE)
			return 1;
		if (o2 instanceof JavaSyncMarkerE)
			return -1;
		return super.compare(o1, o2);
	}
	
	@Override
	public ResourceLocator getResourceLocator() {
		return CodeSyncJavaEditPlugin.INSTANCE;
	}
	
	@Override
	public int getCategory() {
		return 12;
	}

	@Override
	public EClass getEClass() {
		return CodeSyncJavaPackage.eINSTANCE.getJavaSyncMarkerE();
	}
	
	private static final String iconPath = "";
}
