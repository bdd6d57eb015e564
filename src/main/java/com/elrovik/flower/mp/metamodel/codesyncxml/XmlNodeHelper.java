package com.elrovik.flower.mp.metamodel.codesyncxml;

import java.lang.reflect.Method;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * DOM helpers used by the XML synchronization code. Some operations are
 * carried out through reflection on the element's implementation class.
 */
public class XmlNodeHelper {
    
    /**
     * While set, the helpers increment {@link XmlMetaModel#counter} or skip
     * the insertion.
     */
    public static boolean disabled = false;

    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        decoded[0] = decode("".toCharArray());
        decoded[1] = decode("".toCharArray());
        decoded[2] = decode("".toCharArray());
        decoded[3] = decode("".toCharArray());
        decoded[4] = decode("".toCharArray());
        decoded[5] = decode("".toCharArray());
        strings = decoded;
    }

    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Reflectively invokes a method of the element's class with the given value,
     * followed by two further methods without arguments.
     */
    public static void setElementText(Element e, String value) {
        boolean wasDisabled = disabled;
        try {
            Method stringMethod = e.getClass().getDeclaredMethod(strings[0], String.class);
            stringMethod.setAccessible(true);
            stringMethod.invoke(e, value);
            
            Method secondMethod = e.getClass().getDeclaredMethod(strings[3]);
            secondMethod.setAccessible(true);
            secondMethod.invoke(e);
            
            Method thirdMethod = e.getClass().getDeclaredMethod(strings[2]);
            thirdMethod.setAccessible(true);
            thirdMethod.invoke(e);
        } catch (Exception e1) {
            throw new RuntimeException(strings[1], e1);
        }
        
        if (wasDisabled) {
            XmlMetaModel.counter++;
        }
    }

    /**
     * Reflectively invokes a method of the element's class with the given boolean value.
     */
    public static void setElementBoolean(Element e, boolean value) {
        try {
            Method booleanMethod = e.getClass().getDeclaredMethod(strings[5], boolean.class);
            booleanMethod.setAccessible(true);
            booleanMethod.invoke(e, value);
        } catch (Exception e1) {
            throw new RuntimeException(strings[4], e1);
        }
    }

    private static String repeat(final String s, final int number) {
        boolean wasDisabled = disabled;
        String result = "";
        for (int i = 1; i <= number; i++) {
            result += s;
            if (wasDisabled)
                return result;
        }
        return result;
    }

    /**
     * Inserts a new child after the last child element of the parent, preceded by
     * a line break and indented with tabs according to the depth of the parent.
     */
    public static void insertChildWithIndent(Element parent, Element child) {
        boolean wasDisabled = disabled;
        if (!wasDisabled) {
            Node refChild = null;
            
            // number of ancestors of the parent
            int indent=-1;
            for (Node n = parent; n != null; n = n.getParentNode())
                indent++;
            
            // first non-element node after the last child element
            for (Node n = parent.getLastChild(); n != null; n = n.getPreviousSibling()) {
                if (n instanceof Element)
                    break;
                refChild = n;
            }
            
            boolean createText = true;
            if (refChild instanceof Text)
            	createText = false;
            if (createText) {
            	Node textNode = parent.insertBefore(parent.getOwnerDocument().createTextNode("\n" + repeat("\t", indent-1)), refChild);
            	refChild = textNode;
            }
            
            parent.insertBefore(child, refChild);
            parent.insertBefore(parent.getOwnerDocument().createTextNode("\n" + repeat("\t", indent)), child);
        }
    }
}
