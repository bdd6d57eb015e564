/*
 * UML resource that counts constructions in a static loadDepth while RuntimeFlags.enabled is set,
 * and reads that count to decide how it saves and loads. A save with a zero count looks up the
 * editing domain from the first root object and turns on zip output. A load hides one resource-set
 * load option while parsing and puts it back afterwards. Custom XML helper and save classes are
 * plugged in, and the cached and pending object sets are exposed to them and to package code.
 */
package com.elrovik.flower.mediaprovider;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.internal.resource.UMLResourceImpl;

public class CachingUmlResource extends UMLResourceImpl {
    private Set<EObject> cachedObjects = new HashSet<>();
    private Set<EObject> pendingObjects = new HashSet<>();
    private EditingDomain editingDomain;
    /**
     * Shared by all instances and incremented only in the constructor; save and doLoad only read
     * it.
     */
    public static int loadDepth;
    private static final String optionKey = "".intern();

    public CachingUmlResource(URI uri) {
        super(uri);
        if (RuntimeFlags.enabled) {
            loadDepth++;
        }

    }

    @Override
    public void save(Map<?, ?> options) throws IOException {
        int depth = loadDepth;
        if (depth == 0) {
            if (this.editingDomain == null) {
                // Looked up once and then kept; get(0) needs at least one root object.
                this.editingDomain = EditingContext.findEditingDomain(this.getContents().get(0));
            }
            this.setUseZip(true);
        }

        try {
            super.save(options);
        } catch (OutOfMemoryError e) {
            // After running out of memory, memory is reclaimed and the save is tried one more
            // time; a second failure propagates.
            System.gc();
            System.runFinalization();
            super.save(options);
        }

        EList errors = this.getErrors();
        // With no errors recorded, the save ends here.
        if (errors.size() <= 0) {
            return;
        }
        errors = this.getErrors();

        // errors were reported: clear them and save again
        errors.clear();
        super.save(options);
    }

    protected XMLHelper createXMLHelper() {
        return new UmlXmlHelper(this, this);
    }

    protected XMLSave createXMLSave() {
        XMLHelper helper = this.createXMLHelper();
        UmlXmlSave save = new UmlXmlSave(this, helper);
        return save;
    }

    public Set<EObject> getCachedObjects() {
        return this.cachedObjects;
    }

    public Set<EObject> getPendingObjects() {
        return this.pendingObjects;
    }

    @Override
    public void doLoad(InputStream inputstream, Map<?, ?> options) throws IOException {
        int depth = loadDepth;
        // Read before removal so that the finally block can restore it.
        Object value = this.resourceSet.getLoadOptions().get(CachingUmlResource.optionKey);

        try {
            this.resourceSet.getLoadOptions().remove(CachingUmlResource.optionKey);
            super.doLoad(inputstream, options);
        } finally {
            // restore the load option that was removed for the duration of the load
            if (depth == 0 && value != null) {
                this.resourceSet.getLoadOptions().put(CachingUmlResource.optionKey, value);
            }
        }

        // A nonzero count flips the flag after each load, which changes whether later
        // constructions add to the count.
        if (depth != 0) {
            RuntimeFlags.enabled = !RuntimeFlags.enabled;
        }

    }

    static Set cachedObjectsOf(CachingUmlResource resource) {
        return resource.cachedObjects;
    }

    static Set pendingObjectsOf(CachingUmlResource resource) {
        return resource.pendingObjects;
    }

    static EditingDomain editingDomainOf(CachingUmlResource resource) {
        return resource.editingDomain;
    }
}
