package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * View adapter that is aware when it is attached to the underlying view.
 */
public class AttachableViewAdapter extends ViewAdapter {

    private boolean attached=false;

    public boolean getAttached() {
        return attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public void applyStyle(Style style,CompoundCommand compoundCommand,EditingDomain editingDomain){

    }

    /**
     * Called when this view adapter has been attached to the ref element.
     */
    public void onAttached(){
        attached=true;
    }

    /**
     * Called when this view adapter has been removed from the ref element.
     *
     * @param refElt - the ref element of the view
     */
    public void onDetached(Element refElt){
        attached=false;
    }

    /**
     * Makes this view adapter listen for changes of the given ref element, if any,
     * and clears the cached inheriting styles of the view.
     */
    public void attach(Element refElement){
        if (refElement!=null) {
            refElement.eAdapters().add(this);
            onAttached();
        }
        view.clearCachedInheritingStyles();
    }

    /**
     * Stops this view adapter from listening for changes of the given ref element, if any.
     */
    public void detach(Element refElement){
        if (refElement==null)
            return;
        refElement.eAdapters().remove(this);
        onDetached(refElement);
    }
}
