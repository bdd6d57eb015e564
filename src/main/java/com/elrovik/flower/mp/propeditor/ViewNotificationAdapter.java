/*
 * Reacts only to ViewStyleNotification instances, and only while the controller has both a view
 * and a sheet and judges its view a descendant of the notified view. It then clears the view's
 * cached inherited styles, recomputes every mapped property value and pushes each one to the
 * client sheet.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.communication.ViewStyleNotification;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.command.javatoflex.UpdatePropertyEditorCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Sends the new style values of the sheet's view when a style of the view or of a view
 * containing it changes.
 */
class ViewNotificationAdapter extends AdapterImpl {

	final PropertiesSheetController controller;

	ViewNotificationAdapter(PropertiesSheetController controller) {
		this.controller = controller;
	}

	@Override
	public void notifyChanged(Notification notification) {
		if (!(notification instanceof ViewStyleNotification))
			return;
		View view = controller.getView();
		if (view == null || controller.sheet == null || !controller.isDescendantOf(view, ((ViewStyleNotification) notification).getView()))
			return;
		// Cleared first so the values computed below do not reuse cached inherited styles.
		view.clearCachedInheritingStyles();
		for (Map.Entry<FlowerPropertyDescriptor, StyleDescriptor> entry : controller.propertyToStyle.entrySet()) {
			Object value = controller.createValue(entry.getValue(), null);
			entry.getKey().setValue(value);
			// One update command per mapped property, carrying sheet id, property id and the new
			// value.
			controller.listener.commandSender.sendSheetCommand(new UpdatePropertyEditorCommand(controller.sheet.getId(), entry.getKey().getId(), value));
		}
	}
}
