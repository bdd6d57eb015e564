/*
 * Lazily builds one item provider per code sync model kind and hands that shared instance back on
 * every later request. It answers for a fixed list of provider interfaces, and for anything else
 * it defers to its superclass. Adapter lookups go through the two adapt overrides: the Notifier
 * overload keys the lookup on the factory itself, and the Object overload filters the result by
 * the requested interface. Change notifications reach this factory's own listeners first and then
 * the enclosing composed factory, if one is set. dispose releases only the providers that have
 * actually been created.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mediaprovider.ElementAdapter;
import com.elrovik.flower.mediaprovider.PropertyGenerator;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.edit.providers.ElementItemProvider;

/**
 * The item provider adapter factory of the code sync model; the code sync elements without a
 * provider of their own get the reflective UML element provider.
 */
public class CodeSyncItemProvider extends CodeSyncAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Enclosing composed factory, or null when this factory is used on its own;
	 * getRootAdapterFactory and fireNotifyChanged both depend on it.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners registered directly on this factory; they are notified before the parent
	 * factory.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Filled once in the constructor; isFactoryForType checks this list before falling back on the
	 * superclass.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Each provider field stays null until its create method first runs; after that the one
	 * instance serves every object of that kind, and dispose skips any field still null.
	 */
	protected ElementItemProvider elementItemProvider;

	protected CodeSyncParameterItemProvider operationItemProvider2;

	protected CodeSyncElementItemProvider codeSyncElementItemProvider;

	protected CodeSyncInterfaceItemProvider codeSyncElementItemProvider2;

	protected CodeSyncGeneralizationItemProvider codeSyncGeneralizationItemProvider;

	protected InterfaceRealizationItemProvider interfaceRealizationItemProvider;

	/**
	 * Registers the seven interfaces that callers may request through adapt or isFactoryForType.
	 */
	public CodeSyncItemProvider() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
		supportedTypes.add(PropertyGenerator.class);
		supportedTypes.add(ElementAdapter.class);
	}

	/**
	 * Creates the provider on the first call only, passing this factory so the provider can adapt
	 * related objects through it; later calls return the cached instance.
	 */
	@Override
	public Adapter createCodeSyncParameterAdapter() {
		if (operationItemProvider2 == null)
			operationItemProvider2 = new CodeSyncParameterItemProvider(this);
		return operationItemProvider2;
	}

	@Override
	public Adapter createSynchronizedClassAdapter() {
		if (codeSyncElementItemProvider == null)
			codeSyncElementItemProvider = new CodeSyncElementItemProvider(this);
		return codeSyncElementItemProvider;
	}

	@Override
	public Adapter createCodeSyncInterfaceAdapter() {
		if (codeSyncElementItemProvider2 == null)
			codeSyncElementItemProvider2 = new CodeSyncInterfaceItemProvider(this);
		return codeSyncElementItemProvider2;
	}

	@Override
	public Adapter createCodeSyncGeneralizationAdapter() {
		if (codeSyncGeneralizationItemProvider == null)
			codeSyncGeneralizationItemProvider = new CodeSyncGeneralizationItemProvider(this);
		return codeSyncGeneralizationItemProvider;
	}

	@Override
	public Adapter createCodeSyncPackage2Adapter() {
		if (interfaceRealizationItemProvider == null)
			interfaceRealizationItemProvider = new InterfaceRealizationItemProvider(this);
		return interfaceRealizationItemProvider;
	}

	@Override
	public Adapter createElementAdapter() {
		if (elementItemProvider == null)
			elementItemProvider = new ElementItemProvider(this);
		return elementItemProvider;
	}

	/**
	 * Walks up the chain of parents, so for a factory nested in composed factory B, itself nested
	 * in C, the root is C's root; with no parent the root is this factory.
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * True for any of the seven registered interfaces, and otherwise whatever the superclass
	 * decides.
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * Passes this factory as the type instead of the requested one, so one adapter per notifier is
	 * found or created under this factory's key whatever interface was asked for.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * Returns null for an unsupported type, and also when the type is a Class the adapter does not
	 * implement; a type that is not a Class skips the instance check.
	 */
	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter))
				return adapter;
		}
		return null;
	}

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * Forwarding to the parent after the local listeners lets listeners on the composed factory
	 * also see changes raised by these providers.
	 */
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null)
			parentAdapterFactory.fireNotifyChanged(notification);
	}

	/**
	 * Disposes each created provider; a second call disposes the same instances again because the
	 * fields are not cleared.
	 */
	public void dispose() {
		if (elementItemProvider != null)
			elementItemProvider.dispose();
		if (operationItemProvider2 != null)
			operationItemProvider2.dispose();
		if (codeSyncElementItemProvider != null)
			codeSyncElementItemProvider.dispose();
		if (codeSyncElementItemProvider2 != null)
			codeSyncElementItemProvider2.dispose();
		if (codeSyncGeneralizationItemProvider != null)
			codeSyncGeneralizationItemProvider.dispose();
		if (interfaceRealizationItemProvider != null)
			interfaceRealizationItemProvider.dispose();
	}
}
