package com.elrovik.flower.mp.eclipse;

import java.util.List;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;

import com.elrovik.flower.mediaprovider.CustomModelAdapterFactory;
import com.elrovik.flower.mediaprovider.FlowerDefinition;

/**
 * Registers the listeners of the plugin and loads its definitions.
 *
 */
class InitPluginRunnable implements Runnable {
final EclipseFlowerMPPlugin plugin;

	InitPluginRunnable(EclipseFlowerMPPlugin plugin) {
		this.plugin = plugin;
	}

	static private final String decode(String str) {
		char[] cs = str.toCharArray();
		for (int i=0;i<cs.length;i++) cs[i]^="\u0051\u0023\u0007\u0015\u0071".toCharArray()[i%5];
		return new String(cs).intern();
	}
static private final String strings = decode("");
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@SuppressWarnings("unchecked")
	public void run() {
		// listen to preference changes
		plugin.getPreferenceStore().addPropertyChangeListener(DebugFlags.getPropertyChangeListener());
		
		// load the definitions
		for (FlowerDefinition fd : EclipseFlowerMPPlugin.getDefinitions(plugin)) {
			try {
				EclipseFlowerMPPlugin.loadDefinition(plugin, fd);
			} catch (RuntimeException e) {
				throw e;
			}
		}
		
		EclipseFlowerMPPlugin.getObservable(plugin).notifyObservers();
		
		ResourcesPlugin.getWorkspace().addResourceChangeListener(CodeSyncManager.INSTANCE, IResourceChangeEvent.PRE_BUILD | IResourceChangeEvent.POST_CHANGE);
		plugin.setInitialized(true);
		
		// the preference stays false while the resources are being initialized
		plugin.getPreferenceStore().setValue(strings, false);
		CustomModelAdapterFactory.NLEditorRegistry = plugin.getNLEditorRegistry();
		ResourceUpdater.INSTANCE.initialize();
		plugin.getPreferenceStore().setValue(strings, true);
	}

}
