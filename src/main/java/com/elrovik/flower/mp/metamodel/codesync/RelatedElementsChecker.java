/*
 * Filter that checks the elements linked by a relationship against CodeSyncCommandUtil.matches.
 * When CodeSyncUtil.active is false, it returns true only if none of them matches. When it is
 * true, it returns the first element's result.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Iterator;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;

import com.elrovik.flower.mediaprovider.ElementFilter;

final class RelatedElementsChecker implements ElementFilter {
    public boolean noneRelatedMatches(Element namedElement, Relationship r) {
        boolean bl = CodeSyncUtil.active;
        Iterator<Element> iterator = r.getRelatedElements().iterator();
        while (iterator.hasNext()) {
            Element related = iterator.next();
            boolean match = CodeSyncCommandUtil.matches(related);
            if (bl) {
                return match;
            }
            if (match) {
                return false;
            }
        }
        // Reached when no related element matched, including a relationship with no related
        // elements at all.
        return true;
    }
}
