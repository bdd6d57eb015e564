/*
 * Keeps one selected model object, lists its single-valued, non-derived attributes as text through
 * the abstract callbacks, and writes edited text back into those attributes. notifySelection moves
 * a change adapter from the old object to the new one, so each real change re-renders the text.
 * notifyText applies each changed line through the object's editing domain when there is one.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Shows the attributes of the selected element as text, one <code>name=value</code> a line,
 * and sets the attributes back from the edited text.
 */
public abstract class EditorCallbacks {

	private EObject context;

	private final AdapterImpl changeListener = new AdapterImpl() {
		public void notifyChanged(Notification msg) {
			// Touch notifications report a set that left the value unchanged, so they do not
			// re-render.
			if (!msg.isTouch())
				showContext();
		}
	};

	public abstract void setBusy(boolean b);

	public abstract void notifyChange(String elementName, Object element);

	public abstract void setStatusText(String text);

	public EObject getContext() {
		return context;
	}

	public void notifySelection(ISelection selection) {
		// A non-structured or empty selection gives null; an adaptable that is not an EObject is
		// asked for its EObject.
		Object element = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		if (element instanceof IAdaptable && !(element instanceof EObject))
			element = ((IAdaptable) element).getAdapter(EObject.class);
		// Reselecting the tracked object returns early and keeps its adapter.
		if (element == context)
			return;
		release();
		if (element instanceof EObject) {
			context = (EObject) element;
			context.eAdapters().add(changeListener);
			showContext();
		}
		// True only when the new element was an EObject; otherwise release left context null.
		setBusy(context != null);
	}

	private void showContext() {
		StringBuilder text = new StringBuilder();
		for (EAttribute attribute : context.eClass().getEAllAttributes()) {
			if (attribute.isMany() || attribute.isDerived())
				continue;
			text.append(attribute.getName()).append('=').append(valueText(attribute)).append('\n');
		}
		notifyChange(context.eClass().getName(), context);
		setStatusText(text.toString());
	}

	private String valueText(EAttribute attribute) {
		Object value = context.eGet(attribute);
		// Null shows as an empty string, so an unset name appears as 'name=' and notifyText skips
		// that unchanged line.
		return value == null ? "" : EcoreUtil.convertToString(attribute.getEAttributeType(), value);
	}

	public void notifyText(String text) {
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(context);
		// context must be set here. Only the first '=' splits a line, so 'title=a=b' sets title to
		// 'a=b'; the name is trimmed, the value is not.
		for (String line : text.split("\r?\n")) {
			int index = line.indexOf('=');
			if (index < 0)
				continue;
			Object feature = context.eClass().getEStructuralFeature(line.substring(0, index).trim());
			if (!(feature instanceof EAttribute) || !((EAttribute) feature).isChangeable() || ((EAttribute) feature).isMany())
				continue;
			EAttribute attribute = (EAttribute) feature;
			if (line.substring(index + 1).equals(valueText(attribute)))
				continue;
			Object value;
			try {
				value = EcoreUtil.createFromString(attribute.getEAttributeType(), line.substring(index + 1));
			} catch (RuntimeException e) {
				continue;
			}
			// Without an editing domain the value is set directly, outside any undo stack.
			if (domain == null) {
				context.eSet(attribute, value);
				continue;
			}
			Command command = SetCommand.create(domain, context, attribute, value);
			if (command.canExecute())
				domain.getCommandStack().execute(command);
		}
	}

	public void release() {
		if (context != null)
			context.eAdapters().remove(changeListener);
		context = null;
	}
}
