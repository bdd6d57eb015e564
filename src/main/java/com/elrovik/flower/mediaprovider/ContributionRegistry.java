/*
 * Message bundle named after this package plus ".messages", reachable through three constants that
 * hold the same instance.
 */
package com.elrovik.flower.mediaprovider;

/**
 * The messages of the model framework.
 */
public class ContributionRegistry extends RuntimeFlags {

	public static final ContributionRegistry INSTANCE = new ContributionRegistry(ContributionRegistry.class.getPackage().getName() + ".messages");

	public static final ContributionRegistry MessageBundle = INSTANCE;

	public static final ContributionRegistry messageBundle = INSTANCE;

	public ContributionRegistry(String bundleName) {
		super(bundleName);
	}
}
