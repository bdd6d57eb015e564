/*
 * Maps string keys to DescriptionProvider objects in one static HashMap that every instance,
 * including the static one, shares. Providers register under an explicit key or their class name,
 * and describe formats a bean with the provider found for a key.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.Map;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

public class CodeSyncRegistry {

	public static CodeSyncRegistry instance = new CodeSyncRegistry();
	
	public static Map<String, DescriptionProvider> registry = new HashMap<String, DescriptionProvider>();
	public static boolean inProgress;
	
	public DescriptionProvider lookup(String key) {
		return registry.get(key);
	}

	public String describe(Object bean, String key) {
		// An unknown key gives an empty string rather than null.
		if (registry.get(key) == null) {
			return "";
		}
		
		return registry.get(key).format(bean);
	}
	
	public void registerByClass(DescriptionProvider provider) {
		// A second provider of the same class replaces the first.
		registry.put(provider.getClass().getName(), provider);
	}
	
	public void register(DescriptionProvider provider, String key) {
		registry.put(key, provider);
	}
	
	public String findKeyByClass(Class<?> cls) {
		// Matches the exact class only; if several keys hold providers of that class, HashMap
		// order decides which key comes back.
		for (Map.Entry<String, DescriptionProvider> entry : registry.entrySet()) {
			if (entry.getValue().getClass().equals(cls))
				return entry.getKey();
		}
		
		return null;
	}

}
