package com.elrovik.emf.compare.ui;

/**
 * The state the compare error dialog decides its buttons by.
 */
public class CompareSession {

	public static boolean disposed;

	public static boolean hasDetails;
}
