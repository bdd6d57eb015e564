/*
 * Refreshes a view when the code-sync metamodel changes. While not suspended, the superclass sees
 * every notification first, and refresh follows only for watched features. suspended is static, so
 * one switch covers all adapters.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.notify.Notification;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorNotifyAdapter;

public class MetamodelChangeAdapter extends ViewDescriptorNotifyAdapter {
	public static boolean suspended;
	
	@Override
	public void notifyChanged(Notification msg) {
		// when the switch is set, the refresh happens without notifying the superclass
		if (!suspended) {
			super.notifyChanged(msg);
	
			// Only these eight features lead to a refresh; any other feature stops after the
			// superclass has handled it.
			if (!(CodeSyncMetamodelPackage.INSTANCE.getFirstWatchedFeature().equals(msg.getFeature())
				|| CodeSyncMetamodelPackage.INSTANCE.getSecondWatchedFeature().equals(msg.getFeature())
				|| CodeSyncMetamodelPackage.INSTANCE.getThirdWatchedFeature().equals(msg.getFeature()) 
				|| CodeSyncMetamodelPackage.INSTANCE.getFourthWatchedFeature().equals(msg.getFeature()) 
				|| CodeSyncMetamodelPackage.INSTANCE.getFifthWatchedFeature().equals(msg.getFeature()) 
				|| CodeSyncMetamodelPackage.INSTANCE.getSixthWatchedFeature().equals(msg.getFeature()) 
				|| CodeSyncMetamodelPackage.INSTANCE.getSeventhWatchedFeature().equals(msg.getFeature())
				|| CodeSyncMetamodelPackage.INSTANCE.getEighthWatchedFeature().equals(msg.getFeature()))) {
				return;
			}
		}
		refresh();
	}

}
