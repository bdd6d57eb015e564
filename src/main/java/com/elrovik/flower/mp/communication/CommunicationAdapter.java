/*
 * As an EContentAdapter on the diagram, it hears notifications from the diagram and its contents
 * and sorts the objects into an updated set and a disposed set. On each command stack change both
 * sets go out as one TransferObjectsCommand, with the updated objects ordered by
 * NestingLevelComparator, and are queued and flushed on every channel. It is also a Notifier that
 * forwards each non-touch notification from an EObject to its own adapters. The constructor
 * registers it on the diagram and, when a domain is found, on its command stack.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.javatoflex.TransferObjectsCommand;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Kept on an open diagram: collects the objects of the diagram that were added, changed or
 * removed and, at the end of each command, sends them to the Flex side through every channel.
 * Its own adapters are told of every change of the diagram.
 */
public class CommunicationAdapter extends EContentAdapter implements Notifier, CommandStackListener {

	private List<CommunicationChannel> channels = new ArrayList<CommunicationChannel>();

	/**
	 * Insertion-ordered sets, so repeated notifications add an object once; added and removed move
	 * an object between the two sets rather than leaving it in both.
	 */
	private Set<EObject> updated = new LinkedHashSet<EObject>();

	private Set<EObject> disposed = new LinkedHashSet<EObject>();

	private EList<Adapter> eAdapters = new BasicEList<Adapter>();

	private boolean deliver = true;

	public CommunicationAdapter(EObject diagram) {
		diagram.eAdapters().add(this);
		EditingDomain domain = EditingContext.getEditingDomain(diagram);
		if (domain != null)
			domain.getCommandStack().addCommandStackListener(this);
	}

	public static CommunicationAdapter forView(View view) {
		EObject diagram = view;
		// Climbs while the container is a View, so the topmost View ancestor is the diagram
		// expected to carry the adapter.
		while (diagram.eContainer() instanceof View)
			diagram = diagram.eContainer();
		for (Adapter adapter : diagram.eAdapters()) {
			if (adapter instanceof CommunicationAdapter)
				return (CommunicationAdapter) adapter;
		}
		return null;
	}

	public static CommunicationAdapter getAdapterFor(EObject diagram) {
		CommunicationAdapter adapter = forView((View) diagram);
		// Reuses the adapter already on the diagram; a new one attaches itself in its constructor.
		return adapter != null ? adapter : new CommunicationAdapter(diagram);
	}

	public List<CommunicationChannel> getChannels() {
		return channels;
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification.isTouch() || !(notification.getNotifier() instanceof EObject))
			return;
		if (notification.getFeature() instanceof EReference && ((EReference) notification.getFeature()).isContainment()) {
			switch (notification.getEventType()) {
			// For SET, UNSET and ADD the new value counts as added and the old one as removed; a
			// null on either side is ignored by added and removed.
			case Notification.SET:
			case Notification.UNSET:
			case Notification.ADD:
				added(notification.getNewValue());
				removed(notification.getOldValue());
				break;
			case Notification.ADD_MANY:
				for (Object object : (Collection<?>) notification.getNewValue())
					added(object);
				break;
			case Notification.REMOVE:
				removed(notification.getOldValue());
				break;
			case Notification.REMOVE_MANY:
				for (Object object : (Collection<?>) notification.getOldValue())
					removed(object);
				break;
			}
		}
		// The notifier is marked updated even for non-containment changes, so an attribute change
		// resends its owner.
		updated.add((EObject) notification.getNotifier());
		eNotify(notification);
	}

	private void added(Object object) {
		if (!(object instanceof EObject))
			return;
		// Taking the object out of disposed means one removed and re-added within the same command
		// is sent as updated.
		disposed.remove(object);
		updated.add((EObject) object);
		for (Iterator<EObject> it = ((EObject) object).eAllContents(); it.hasNext();) {
			EObject child = it.next();
			disposed.remove(child);
			updated.add(child);
		}
	}

	private void removed(Object object) {
		if (!(object instanceof EObject))
			return;
		updated.remove(object);
		disposed.add((EObject) object);
		for (Iterator<EObject> it = ((EObject) object).eAllContents(); it.hasNext();) {
			EObject child = it.next();
			updated.remove(child);
			disposed.add(child);
		}
	}

	public void commandStackChanged(EventObject event) {
		if (updated.isEmpty() && disposed.isEmpty())
			return;
		List<EObject> objectsToUpdate = new ArrayList<EObject>(updated);
		Collections.sort(objectsToUpdate, new NestingLevelComparator(this));
		TransferObjectsCommand command = new TransferObjectsCommand(objectsToUpdate, new ArrayList<EObject>(disposed));
		// The sets are cleared before the channels are flushed, so notifications raised during the
		// flush go to the next batch.
		updated.clear();
		disposed.clear();
		for (CommunicationChannel channel : channels) {
			channel.queueCommand(command);
			channel.flushCommands();
		}
	}

	public EList<Adapter> eAdapters() {
		return eAdapters;
	}

	public boolean eDeliver() {
		return deliver;
	}

	public void eSetDeliver(boolean deliver) {
		this.deliver = deliver;
	}

	public void eNotify(Notification notification) {
		if (!deliver)
			return;
		// Iterates over a copy so an adapter may add or remove adapters while it is being
		// notified.
		for (Adapter adapter : new ArrayList<Adapter>(eAdapters))
			adapter.notifyChanged(notification);
	}
}
