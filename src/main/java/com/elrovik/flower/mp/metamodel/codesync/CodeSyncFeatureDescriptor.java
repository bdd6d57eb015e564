/*
 * A view-descriptor notification listener that refreshes its view when code-sync metamodel
 * features change, gated by the shared static MetamodelChangeAdapter.suspended flag.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.notify.Notification;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorNotifyAdapter;

public class CodeSyncFeatureDescriptor extends ViewDescriptorNotifyAdapter {
	@Override
	public void notifyChanged(Notification notification) {
		// When not suspended, the inherited handling runs first and the refresh follows only for
		// the nine listed features; when suspended, the inherited handling is skipped and the view
		// refreshes on every notification.
		if (!MetamodelChangeAdapter.suspended) {
			super.notifyChanged(notification);
			if (
				CodeSyncMetamodelPackage.INSTANCE.getFeature1().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature2().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature3().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature4().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature5().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature6().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature7().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature8().equals(notification.getFeature()) ||
				CodeSyncMetamodelPackage.INSTANCE.getFeature9().equals(notification.getFeature()))
			{
				refresh();
			}
		}
		else {
			refresh();
			CodeSyncException.busy = CodeSyncException.busy;
		}
	}

}
