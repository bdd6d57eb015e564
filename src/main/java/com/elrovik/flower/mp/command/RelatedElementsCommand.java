/*
 * Extends the edge command so that, for a relationship object, it also runs a documentation
 * command for elements the relationship relates. The item provider registered for the object
 * supplies the related elements. The base processing runs after that lookup and before the
 * documentation commands are appended.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.EditingContext;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;

public class RelatedElementsCommand extends AbstractEdgeCommand {

    public RelatedElementsCommand(EditingDomain domain, Collection<?> collect) {
        super(domain, collect);
    }

    public RelatedElementsCommand(EditingDomain domain, ObjectsParameter op) {
        super(domain, op);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void processElement(boolean includeDependents, Object object) {
        boolean bypass = CommandFlags.bypass;
        // The cast assumes the object's item provider implements CategorizedElement. A failing
        // cast is not caught, because the try block below covers only the lookup call.
        CategorizedElement relation = (CategorizedElement) EditingContext.getEditingDomainItemProviderFor(object);
        List<Element> relations2 = null;
        try {
            // A runtime failure here is printed and leaves relations2 null, so base processing
            // still runs but the loop below is skipped.
            relations2 = relation.getRelatedElements((Relationship) object);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        super.processElement(includeDependents, object);
        if (relations2 != null)
            for (Element elem : relations2) {

                Command comm = DocumentationCommand.create(this.domain, elem);
                if (comm != null)
                    appendAndExecute(comm);
                // The bypass flag, read once on entry, stops the loop after the first related
                // element, whether or not a command was created for it.
                if (bypass)
                    break;
            }
    }

}
