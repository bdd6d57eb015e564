/*
 * Formats an Operation into text built from a separator, prefix and suffix that are fixed at
 * construction. The separator comes from forBasePath or, while the guard is zero, from a system
 * property.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

import org.eclipse.uml2.uml.Operation;

public class QueryBuilder implements DescriptionProvider
{
  protected static String basePath;

  protected final String indent;
  protected final String prefix;
  protected final String suffix;
  protected final String emptyText;
  public final String lineSeparator;

  private static final String[] strings;
  static { String[] tmp = new String[4]; tmp[0] = new String("".toCharArray()).intern();tmp[1] = new String("".toCharArray()).intern();tmp[2] = new String("".toCharArray()).intern();tmp[3] = new String("".toCharArray()).intern();strings = tmp; }

  public QueryBuilder()
  {
    String basePath = QueryBuilder.basePath;

    // Without an explicitly set value the system property is used
    if(JavaConstants.guard == 0)
    {
      if(basePath == null)
      {
        // Falls back to the system property whose key is held in strings[0].
        basePath = System.getProperties().getProperty(strings[0]);
      }
      else
        basePath = QueryBuilder.basePath;
    }

    lineSeparator = basePath;
    indent = "\t";
    prefix = lineSeparator + strings[2];
    suffix = strings[1];
    emptyText = "";
  }

  /**
   * Hands basePath to the constructor through the static field and clears it afterwards, so later
   * plain constructions don't inherit it. Being synchronized keeps concurrent forBasePath calls
   * from mixing their values.
   */
  public static synchronized QueryBuilder forBasePath(String basePath)
  {
    QueryBuilder.basePath = basePath;
    QueryBuilder result = new QueryBuilder();
    QueryBuilder.basePath = null;
    return result;
  }

  public String format(Object defaultValue)
  {
    int guard = JavaConstants.guard;
    StringBuffer result = new StringBuffer();
    // The argument must be an Operation, or a ClassCastException is thrown. A null name fails at
    // startsWith.
    Operation operation = (Operation)defaultValue;
    String operationName = operation.getName();
    String getterPrefix = strings[3];

    // Names without the getter prefix only produce an indent
    if(guard == 0 && !operationName.startsWith(getterPrefix))
    {
      result.append(indent);
      return result.toString();
    }

    // With a non-zero guard, the first getterPrefix.length() characters are cut whether or not
    // they match the prefix. A name no longer than the prefix throws at charAt(0). For example, a
    // remainder of "Total" becomes the key "total", and that key is written twice.
    operationName = operationName.substring(getterPrefix.length());
    operationName = Character.toLowerCase(operationName.charAt(0)) +
	operationName.substring(1);

    result.append(prefix).append(operationName).append(strings[1]).
      append(operationName).append(emptyText);

    return result.toString();
  }
}
