package com.elrovik.flower.mp.eclipse.navigator;

// drag and drop event constants used by NativeDND
class DndEventConstants {
	final NativeDND dnd;
	static final int EVENT_DRAG_START = 512;
	static final int EVENT_DRAG_OVER = 513;
	static final int EVENT_DRAG_END = 514;
	
	DndEventConstants(NativeDND dnd) {
		this.dnd = dnd;
	}
}
