/*
 * Empty package-private class with no members or behaviour.
 */
package com.elrovik.flower.mp.eclipse;

class PlaceholderClass {}
