/*
 * Removes the perspectives whose id matches a fixed value from the workbench perspective registry,
 * closing each one in the active page first if it is open. run reads the registry's perspective
 * list and each descriptor's id by reflection on declared fields, so it depends on the concrete
 * registry and descriptor classes having those fields. Any exception from reflection or the
 * workbench calls is rethrown wrapped in a RuntimeException.
 */
package com.elrovik.flower.mp.eclipse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.PlatformUI;

class ClosePerspectivesRunnable implements Runnable {
final EclipseFlowerMPPlugin plugin;

	ClosePerspectivesRunnable(EclipseFlowerMPPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * XORs each character with a five-character key, cycling through the key, and interns the
	 * result.
	 */
	static private final String decode(String str) {
			char[] cs = str.toCharArray();
			for (int i=0;i<cs.length;i++) cs[i]^="\u0047\u0038\u004a\u005f\u003a".toCharArray()[i%5];
			return new String(cs).intern();
		}
/**
 * strings[0] names the registry field, strings[1] names the descriptor id field, and strings[2] is
 * the id to remove.
 */
static private final String[] strings = {decode(""),decode(""),decode("")};
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		boolean debug = EclipseFlowerMPPlugin.DEBUG;
		try {
			// delete the perspectives with the matching id, closing them first if they are open
			try {
				Field field = PlatformUI.getWorkbench().getPerspectiveRegistry().getClass().getDeclaredField(strings[0]);
				field.setAccessible(true);
				// The loop iterates a copy, so deletePerspective can change the registry's own
				// list without disturbing it.
				List<IPerspectiveDescriptor> allPerspectiveDescriptorsList = new ArrayList<IPerspectiveDescriptor>(
						(List<IPerspectiveDescriptor>) field.get(PlatformUI.getWorkbench().getPerspectiveRegistry()));
				List<IPerspectiveDescriptor> openedPerspectiveDescriptorsList = Arrays
						.asList(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getOpenPerspectives());
				for (IPerspectiveDescriptor perspectiveDescriptor : allPerspectiveDescriptorsList) {
					Field idField = perspectiveDescriptor.getClass().getDeclaredField(strings[1]);
					idField.setAccessible(true);
					String id = (String) idField.get(perspectiveDescriptor);
					if (debug) break;
					if (strings[2].equals(id)) {
						// Both flags are false, so closing skips the save prompt and keeps the
						// page open; the descriptor is deleted only after its open instance is
						// closed.
						if (openedPerspectiveDescriptorsList.contains(perspectiveDescriptor))
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closePerspective(perspectiveDescriptor,
								false, false);
						PlatformUI.getWorkbench().getPerspectiveRegistry().deletePerspective(perspectiveDescriptor);
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} catch (RuntimeException e) {
			throw e;
		}
	}

}
