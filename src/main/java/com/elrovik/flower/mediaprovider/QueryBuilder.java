/*
 * Extends EMF's BasicDiagnostic with a dependency, a source index and an extra code, and stores
 * data as a mutable list whose entry 2 is the element for diagnostics built from an EObject.
 * findDiagnostic relies on that slot to locate children by element, severity and code, and
 * removeChild recomputes severity afterwards. Messages are built from a format string decoded once
 * at class load.
 */
package com.elrovik.flower.mediaprovider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

public class QueryBuilder extends BasicDiagnostic
{
    public int sourceIndex;
    public Dependency dependency;
    public int code = -1;
    public static Map<Integer, ScArrayHolder> cache;
    private static final String format;
    
    public QueryBuilder(final int n, final String s, final int code, final String s2, final Object[] array) {
        super(n, s, code, s2, array);
    }
    
    public QueryBuilder(final EObject element, final int n, final String s, final int code, final String s2) {
        // Data is laid out as null, the element's resource, then the element itself.
        super(n, s, code, s2, new Object[] { null, element.eResource(), element });
    }
    
    public QueryBuilder(final RelationChangeHandler relationChangeHandler, final EObject element, final int n, final int n2, final int sourceIndex, final String s, final Dependency dependency, final int code) {
        // Arguments map to severity n, source set to the element's label or toString, diagnostic
        // code n2, and a message formatted from s and the handler's source and target names, or
        // empty without a handler.
        this(element, n, (element instanceof NamedElement) ? ElementLabelProvider.getLabel((Element)element) : element.toString(), n2, (relationChangeHandler == null) ? "" : String.format(QueryBuilder.format, s, relationChangeHandler.getSourceName(), relationChangeHandler.getTargetName()));
        this.dependency = dependency;
        // This field is separate from getCode(): with the two-argument constructor getCode()
        // returns n while this field stays -1.
        this.code = code;
        this.sourceIndex = sourceIndex;
    }
    
    @Override
    protected List<?> dataAsList(final Object[] array) {
        // Copying into a plain ArrayList, empty for null, keeps the cast in getData valid and the
        // data list mutable.
        if (array == null) {
            return new ArrayList<Object>();
        }
        final List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }
    
    public QueryBuilder(final EObject eObject, final int n) {
        this(null, eObject, 0, n, 0, null, null, -1);
    }
    
    public List<Object> getData() {
        return (ArrayList<Object>)this.data;
    }
    
    public Diagnostic findDiagnostic(final EObject eObject, final int n, final int n2) {
        for (final Diagnostic diagnostic : this.getChildren()) {
            // n is the severity and n2 the code; each child is expected to hold at least three
            // data entries.
            if (diagnostic.getData().get(2).equals(eObject) && diagnostic.getCode() == n2 && diagnostic.getSeverity() == n) {
                return diagnostic;
            }
        }
        return null;
    }
    
    public void removeChild(final Diagnostic o) {
        if (this.children != null) {
            this.children.remove(o);
        }
        // Severity is recomputed even when nothing was removed, so it matches the remaining
        // children.
        this.recomputeSeverity();
    }
    
    public boolean containsDiagnostic(final EObject eObject, final int n, final int n2) {
        return this.findDiagnostic(eObject, n, n2) != null;
    }
    
    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decrypt(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        format = decrypt("");
        QueryBuilder.cache = new HashMap<Integer, ScArrayHolder>();
    }
}
