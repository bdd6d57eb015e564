/*
 * Base EMF adapter that holds the notation View it serves; subclasses read and update the
 * protected view field directly.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

public abstract class ViewAdapter extends AdapterImpl {

    /**
     * View instance
     */
    protected View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

}
