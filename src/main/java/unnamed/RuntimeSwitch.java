/*
 * Holds one global, mutable boolean flag, which starts out false.
 */
package unnamed;

public class RuntimeSwitch {
	public static boolean enabled;
}
