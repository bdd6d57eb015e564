/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.elrovik.flower.mp.command;

class CommandHelper {
}
