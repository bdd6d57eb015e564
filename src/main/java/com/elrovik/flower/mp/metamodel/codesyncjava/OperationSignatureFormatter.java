/*
 * Renders a UML Operation as a one-line text description for a DescriptionProvider. The line is a
 * tab, then an indent, then a return-type marker, the operation name and its IN parameter names,
 * then a newline. Each instance fixes its line separator when it is built. The create factory
 * passes a separator in through the static sharedSeparator field while holding the class lock. The
 * constructor uses that value or, if it is null, the system property named by strings[0].
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

import java.util.Iterator;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;

public class OperationSignatureFormatter
    implements DescriptionProvider
{

    /**
     * indent is tab, separator, tab; with separator "\n" that is "\t\n\t", and newline equals the
     * same separator.
     */
    public OperationSignatureFormatter()
    {
        String separator = sharedSeparator;
        if(NodeUtil.guard == 0)
            separator = separator == null ? System.getProperties().getProperty(strings[0]) : sharedSeparator;
        lineSeparator = separator;
        tab = "\t";
        indent = "\t" + lineSeparator + "\t";
        empty = "";
        newline = lineSeparator;
    }

    /**
     * Synchronized so that setting, reading and clearing the static field happen as one step.
     * Clearing it afterwards makes later plain constructions fall back to the system property.
     */
    public static synchronized OperationSignatureFormatter create(String s)
    {
        sharedSeparator = s;
        OperationSignatureFormatter operationsignatureformatter = new OperationSignatureFormatter();
        sharedSeparator = null;
        return operationsignatureformatter;
    }

    /**
     * Only operations are accepted, since obj is cast to Operation. The parameter text is built in
     * s2 and the header in s. The result is "\t" + indent + s + newline, so with separator "\n" it
     * starts "\t\t\n\t" and ends with "\n".
     */
    public String format(Object obj)
    {
        int i = NodeUtil.guard;
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("\t");
        String s = "";
        Operation operation = (Operation)obj;
        String s1 = operation.getName();
        // An operation with no type uses strings[1] as the type name. The header's strings[2]
        // prefix is added only when the name differs from it.
        String s2 = operation.getType() != null ? operation.getType().getName() : strings[1];
        if(i == 0)
        {
            if(!s2.equals(strings[1]))
                s = strings[2];
            s = s + strings[4] + s1 + "";
            s2 = "";
        }
        String s3 = null;
        for(Iterator iterator = operation.getOwnedParameters().iterator(); iterator.hasNext();)
        {
            Parameter parameter = (Parameter)iterator.next();
            if(i != 0)
            {
                s3 = stringbuffer.toString();
                break;
            }
            // Only IN parameters are listed; OUT, INOUT and RETURN parameters are skipped. Each
            // listed name is followed by strings[3].
            if(parameter.getDirection().equals(ParameterDirectionKind.IN_LITERAL))
                s2 = s2 + parameter.getName() + strings[3];
        }

        if(s3 == null)
        {
            if(i != 0)
            {
                s3 = s2;
            } else
            {
                // drops the separator after the last parameter
                if(s2 != "")
                    s2 = s2.substring(0, s2.length() - 2);
                // Joins the header with the parameter list before the buffer is filled.
                s = s + s2 + "";
                stringbuffer.append(indent);
                stringbuffer.append(s);
                stringbuffer.append("");
                stringbuffer.append(newline);
                s3 = stringbuffer.toString();
            }
        }
        try
        {
            if(AstHelper.checkFlag)
                NodeUtil.guard = ++i;
        }
        catch(RuntimeException _ex)
        {
            throw _ex;
        }
        return s3;
    }

    /**
     * Fixed per instance by the constructor; either the value handed to create or the system
     * property value.
     */
    public final String lineSeparator;
    protected final String tab;
    protected final String indent;
    protected final String empty;
    protected final String newline;
    /**
     * Handoff slot read only by the constructor; it is non-null just while create is running.
     */
    protected static String sharedSeparator;
    /**
     * Filled once by the static block with five texts: a property key, the no-type name, a type
     * prefix, a parameter suffix and a name prefix.
     */
    private static final String strings[];

    /**
     * Each of the five entries is made by the same position-keyed XOR over its characters, then
     * interned.
     */
    static 
    {
        String as[] = new String[5];
        char ac[];
        int i = (ac = "".toCharArray()).length;
        for(int j = 0; j < (i = i); j++)
        {
            char c = ac[j];
            char c1 = ' ';
            switch(j % 5)
            {
            case 0: // '\0'
                c1 = 'V';
                break;

            case 1: // '\001'
                c1 = '\017';
                break;

            case 2: // '\002'
                c1 = 'Q';
                break;

            case 3: // '\003'
                c1 = ' ';
                break;

            default:
                c1 = 'V';
                break;
            }
            ac[j] = (char)(c ^ c1);
        }

        as[0] = (new String(ac)).intern();
        char ac1[];
        i = (ac1 = "".toCharArray()).length;
        for(int k = 0; k < (i = i); k++)
        {
            char c2 = ac1[k];
            char c3 = ' ';
            switch(k % 5)
            {
            case 0: // '\0'
                c3 = 'V';
                break;

            case 1: // '\001'
                c3 = '\017';
                break;

            case 2: // '\002'
                c3 = 'Q';
                break;

            case 3: // '\003'
                c3 = ' ';
                break;

            default:
                c3 = 'V';
                break;
            }
            ac1[k] = (char)(c2 ^ c3);
        }

        as[1] = (new String(ac1)).intern();
        char ac2[];
        i = (ac2 = "".toCharArray()).length;
        for(int l = 0; l < (i = i); l++)
        {
            char c4 = ac2[l];
            char c5 = ' ';
            switch(l % 5)
            {
            case 0: // '\0'
                c5 = 'V';
                break;

            case 1: // '\001'
                c5 = '\017';
                break;

            case 2: // '\002'
                c5 = 'Q';
                break;

            case 3: // '\003'
                c5 = ' ';
                break;

            default:
                c5 = 'V';
                break;
            }
            ac2[l] = (char)(c4 ^ c5);
        }

        as[2] = (new String(ac2)).intern();
        char ac3[];
        i = (ac3 = "".toCharArray()).length;
        for(int i1 = 0; i1 < (i = i); i1++)
        {
            char c6 = ac3[i1];
            char c7 = ' ';
            switch(i1 % 5)
            {
            case 0: // '\0'
                c7 = 'V';
                break;

            case 1: // '\001'
                c7 = '\017';
                break;

            case 2: // '\002'
                c7 = 'Q';
                break;

            case 3: // '\003'
                c7 = ' ';
                break;

            default:
                c7 = 'V';
                break;
            }
            ac3[i1] = (char)(c6 ^ c7);
        }

        as[3] = (new String(ac3)).intern();
        char ac4[];
        i = (ac4 = "".toCharArray()).length;
        for(int j1 = 0; j1 < (i = i); j1++)
        {
            char c8 = ac4[j1];
            char c9 = ' ';
            switch(j1 % 5)
            {
            case 0: // '\0'
                c9 = 'V';
                break;

            case 1: // '\001'
                c9 = '\017';
                break;

            case 2: // '\002'
                c9 = 'Q';
                break;

            case 3: // '\003'
                c9 = ' ';
                break;

            default:
                c9 = 'V';
                break;
            }
            ac4[j1] = (char)(c8 ^ c9);
        }

        as[4] = (new String(ac4)).intern();
        strings = as;
    }
}
