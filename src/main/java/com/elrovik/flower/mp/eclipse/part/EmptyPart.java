/*
 * Declares a package-private class with no members.
 */
package com.elrovik.flower.mp.eclipse.part;

class EmptyPart {
}
