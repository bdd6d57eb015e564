/*
 * An action contributor that also supplies an ItemAdapterProvider through getPartFactory.
 */
package com.elrovik.flower.mediaprovider;

public abstract class ViewContributor extends ActionContributor {
	public abstract ItemAdapterProvider getPartFactory();
}
