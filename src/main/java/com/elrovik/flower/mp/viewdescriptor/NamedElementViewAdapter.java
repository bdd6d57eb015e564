package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Edge;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * View adapter for any view having a ref element that implements NamedElement
 * (from UML)
 */
public class NamedElementViewAdapter extends AttachableViewAdapter {

    /**
     * Sets Label view details having the name same as the ref element name;
     * an edge ref element gets an empty label.
     */
    protected void updateDetails() {
        Element refElement = view.getRefElement();
        if (refElement instanceof Edge) {
            view.setViewDetails(new LabelViewDetails(""));
            return;
        }
        String name = ((NamedElement) view.getRefElement()).getName();
        view.setViewDetails(new LabelViewDetails(name));
    }

    @Override
    public void onAttached() {
        super.onAttached();
        updateDetails();
    }

    @Override
    public void onDetached(Element refElt) {
        super.onDetached(refElt);
        view.setViewDetails(null);
    }

    @Override
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
        if (UMLPackage.eINSTANCE.getNamedElement_Name().equals(
                notification.getFeature()))
            updateDetails();

    }

}
