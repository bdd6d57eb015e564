/*
 * Supplies the property-editor rows for a Diagram and handles edits to them. A flag row for
 * showing the new-elements dialog is always listed, and a row for the new-elements package is
 * added only when a CommunicationAdapter is attached to the diagram. Reading the package falls
 * back to the diagram's container when none is set. Setting it never writes the feature: it sends
 * a ShowSelectPackageDialogCommand over the diagram's channel, or shows an info message when there
 * is no channel. Listener calls are forwarded to an item provider that the constructor obtains, so
 * construction must come before any listener call.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.CommunicationAccess;
import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mp.command.javatoflex.ShowSelectPackageDialogCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class DiagramPropertySource implements IChangeNotifier, PropertyDescriptorProvider, PropertyValueAccessor {
	/**
	 * Built once at class load by passing each entry through decode; indexes 0 to 8 are all read
	 * below, as descriptor, message or exception text.
	 */
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
		};
	}

	/**
	 * Assigned only in the constructor; every IChangeNotifier method delegates to it.
	 */
	private ItemProviderAdapter itemProvider;

	/**
	 * XORs each character with a key cycling through five values.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on the character's position modulo 5, so index 7 gives 7 % 5 = 2 and
			// key 64. Because XOR is its own inverse, applying this twice returns the input.
			switch (i % 5) {
			case 0:
				key = 39;
				break;
			case 1:
				key = 96;
				break;
			case 2:
				key = 64;
				break;
			case 3:
				key = 44;
				break;
			default:
				key = 62;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Adapts the diagram through its editing context's factory. The cast throws ClassCastException
	 * if the factory returns something other than an ItemProviderAdapter.
	 */
	public DiagramPropertySource(Diagram diagram) {
		EditingContext context = EditingContext.getEditingContext(diagram);
		AdapterFactory adapterFactory = context.getAdapterFactory();
		itemProvider = (ItemProviderAdapter) adapterFactory.adapt(diagram, IEditingDomainItemProvider.class);
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		Collection<FlowerPropertyDescriptor> result = new ArrayList<FlowerPropertyDescriptor>();
		Diagram diagram = (Diagram) object;
		
		// Added unconditionally and holding the diagram's current boolean value, so the result is
		// never empty.
		result.add(new FlowerPropertyDescriptor(ContributionRegistry.INSTANCE.getMessage(STRINGS[5]), 
			diagram.isShowNewElementsDialog(), 
			STRINGS[6], 
			NotationPackage.eINSTANCE.getDiagram_ShowNewElementsDialog()));

		// Without a CommunicationAdapter, the result holds only the flag row.
		if (findCommunicationAdapter(diagram) != null) {
			org.eclipse.uml2.uml.Package newElementsPackage = diagram.getNewElementsPackage();
			if (newElementsPackage == null) {
				// This is the same fallback as resolveNewElementsPackage; the cast throws if the
				// container is not a UML Package.
				newElementsPackage = (org.eclipse.uml2.uml.Package) object.eContainer();
			}
			result.add(new FlowerPropertyDescriptor(ContributionRegistry.INSTANCE.getMessage(STRINGS[7]), 
				DialogFactory.getDisplayValue(newElementsPackage), 
				STRINGS[8], 
				NotationPackage.eINSTANCE.getDiagram_NewElementsPackage(),
				true));
		}
		return result;
	}
	
	@Override
	public Object getPropertyValue(EObject object, FlowerPropertyDescriptor descriptor) {
		Diagram diagram = (Diagram) object;
		EStructuralFeature feature = descriptor.getFeature();

		// Any feature ID other than 28 falls through to the exception below.
		switch (feature.getFeatureID()) {
		case 28: // Diagram.newElementsPackage
			org.eclipse.uml2.uml.Package package_ = resolveNewElementsPackage(diagram);
			return DialogFactory.getDisplayValue(package_); 
		}
		
		throw new IllegalStateException(STRINGS[1] + feature);
	}
	
	@Override
	public void setPropertyValue(EObject object, FlowerPropertyDescriptor descriptor) {
		EStructuralFeature feature = descriptor.getFeature();
		// Rejecting a null feature here keeps getFeatureID from throwing a NullPointerException.
		if (feature == null) throw new IllegalStateException(STRINGS[0]);
		
		switch (feature.getFeatureID()) {
		case 28: // Diagram.newElementsPackage
			// Because equals is called on the table entry, a null descriptor value simply fails
			// the match, and the method returns with no effect.
			boolean valueMatches = STRINGS[2].equals(descriptor.getValue());
			if (!valueMatches) return;
		
			// The channel is looked up again on each edit, so the outcome depends on whether the
			// object has a channel at that moment.
			CommunicationChannel channel = CommunicationAccess.INSTANCE.getChannel(object);
			if (channel != null) {
				channel.sendCommand(new ShowSelectPackageDialogCommand((Diagram) object));
			}
			else {
				MessageService.instance.showInfoMessage(ContributionRegistry.INSTANCE.getMessage(STRINGS[4]), STRINGS[3], null);
			}
			break;
		default:
			throw new IllegalStateException(STRINGS[1] + feature);
		}
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		itemProvider.addListener(notifyChangedListener);		
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		itemProvider.fireNotifyChanged(notification);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		itemProvider.removeListener(notifyChangedListener);
	}
	
	private CommunicationAdapter findCommunicationAdapter(View diagram) {
		// Returns the first CommunicationAdapter in adapter order, or null if there is none.
		for (Adapter listener : diagram.eAdapters()) {
			if (listener instanceof CommunicationAdapter) {
				return (CommunicationAdapter) listener;
			}
		}
		return null;
	}
	
	/**
	 * For a diagram contained in package P with no package set, this returns P.
	 */
	private org.eclipse.uml2.uml.Package resolveNewElementsPackage(Diagram diagram) {
		org.eclipse.uml2.uml.Package newElementsPackage = diagram.getNewElementsPackage();
		if (newElementsPackage == null) {
			return (org.eclipse.uml2.uml.Package) diagram.eContainer();
		}
		return newElementsPackage;
	}
}
