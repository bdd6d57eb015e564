package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

public class Messages extends RuntimeFlags {

	public static final Messages INSTANCE = new Messages(Messages.class.getName());

	public Messages(String bundleName) {
		super(bundleName);
	}

	public String getString(String key, Object[] args) {
		return format(key, args);
	}
}
