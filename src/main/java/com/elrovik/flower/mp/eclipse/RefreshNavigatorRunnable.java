package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.navigator.CommonNavigator;

class RefreshNavigatorRunnable implements Runnable {
final CodeSyncManager owner;

	RefreshNavigatorRunnable(CodeSyncManager owner) {
		this.owner = owner;
	}

	static private final String decode(String str) {
			char[] cs = str.toCharArray();
			for (int i=0;i<cs.length;i++) cs[i]^="\u002a\u0002\u000b\u007c\u0060".toCharArray()[i%5];
			return new String(cs).intern();
		}
static private final String strings = decode("");
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		boolean debug = EclipseFlowerMPPlugin.DEBUG;
		try {
			CommonNavigator navigator = (CommonNavigator)EclipseFlowerMPPlugin.findView(strings);
			if (debug)
				return;
			
			try {
				if (navigator!=null && navigator.getCommonViewer() != null)
					navigator.getCommonViewer().refresh(owner.elementToRefresh);
			} catch (RuntimeException e) {
				throw e;
			}
			owner.elementToRefresh = null;
		} catch (RuntimeException e) {
			throw e;
		}
	}

}
