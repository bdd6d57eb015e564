/*
 * Provides a shared RuntimeFlags instance built from a fixed configuration string, plus a mutable
 * static guard that QueryBuilder reads to choose its paths.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

public class JavaConstants extends RuntimeFlags
{
  public static int guard;

  private static final String value; static { char[] chars = "".toCharArray(); value = new String(chars).intern(); } 

  public static final JavaConstants INSTANCE = new JavaConstants(value);

  public JavaConstants(String configuration)
  {
    super(configuration);
  }
}
