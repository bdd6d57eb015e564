/*
 * Editor input holding one or more diagrams plus the editing domains (adapter providers) they
 * belong to, all kept weakly so the input does not keep them alive. The constructor records the
 * first diagram as the main one; addDiagram and removeDiagram change the set as the editor shows
 * more diagrams. Name and tooltip come from the item provider label and qualified text of a lone
 * diagram, or from pooled strings when there are several. Equality is containment of the other
 * input's diagrams, and openEditor compares inputs with equals.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.DiagramViewDescriptor;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class DiagramEditorInput implements IEditorInput {
	
	//fields
	protected WeakReference<Diagram> diagramRef;
	/**
	 * WeakHashMap serves as a weak set: values are always null, and an entry goes away once its
	 * diagram is no longer referenced elsewhere.
	 */
	protected WeakHashMap<Diagram, Long> diagrams = new WeakHashMap<Diagram, Long>();
	protected WeakReference<Diagram> activeDiagram;
	/**
	 * The same weak-set scheme for adapter providers, one entry per distinct provider.
	 */
	protected WeakHashMap<AdapterProvider, Long> editingDomains = new WeakHashMap<AdapterProvider, Long>();
	
	//constructors
	public DiagramEditorInput(Diagram diagram) {
		this.diagramRef = new WeakReference<Diagram>(diagram);
		diagrams.put(diagram, null);
		// The editing context of the diagram must be an AdapterProvider, or this cast throws.
		editingDomains.put((AdapterProvider) EditingContext.forDiagram(diagram), null);
	}

	//methods
	@Override
	public boolean exists() {

		// Returning false keeps the input out of the workbench's list of recently opened items.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		// Uses the view type of whichever diagram the map yields first, builds the path as pooled
		// prefix + view type + pooled suffix, and looks it up in the plugin named by another
		// pooled string.
		String viewType = diagrams.keySet().toArray(new Diagram[0])[0].getViewType();
		String s = strings[2];
		String imageLocation = strings[3];
		String path = s + viewType + strings[1];
		return AbstractUIPlugin.imageDescriptorFromPlugin(imageLocation, path);
	}

	@Override
	public String getName() {
		// No diagrams left gives an empty name, one gives its item-provider label, two or more
		// give a fixed localized text.
		if (diagrams.size() < 1) {
			return "";
		}
		if (diagrams.size() == 1) {
			Diagram diagram = diagrams.keySet().toArray(new Diagram[0])[0];
			ItemProviderAdapter itemProvider = (ItemProviderAdapter) 
				EditingContext.forDiagram(diagram).getAdapterFactory().adapt(diagram, IItemLabelProvider.class);
			return itemProvider.getText(diagram);
		}
		String localized = BundleImageRegistry.INSTANCE.localize(strings[0]);
		return localized;
	}

	@Override
	public IPersistableElement getPersistable() {

		// No persistable, so the workbench does not restore this editor on restart.
		return null;
	}

	@Override
	public String getToolTipText() {
		// Starts from the label of the first provider the map yields; a pooled separator and the
		// qualified diagram text are added only when exactly one diagram is held.
		String text = editingDomains.keySet().toArray(new AdapterProvider[0])[0].getLabel();
			if (diagrams.size() == 1) {
			text += strings[4];
			text += DiagramViewDescriptor.getQualifiedText(diagrams.keySet().toArray(new Diagram[0])[0]);
		}
		return text;
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		
		return null;
	}

	public Diagram getDiagram() {
		// Null once the main diagram has been removed or collected.
		return diagramRef.get();
	}
	
	public Diagram[] getDiagrams() {
		return diagrams.keySet().toArray(new Diagram[0]);
	}
	
	public AdapterProvider[] getEditingDomains() {
		return editingDomains.keySet().toArray(new AdapterProvider[0]);
	}
	
	/**
	 * Re-adding a held diagram changes nothing since it is a map key, and a provider already held
	 * is not put again.
	 */
	public void addDiagram(Diagram diagram) {
		diagrams.put(diagram, null);
		AdapterProvider editingDomain = (AdapterProvider) EditingContext.forDiagram(diagram);
		if (!editingDomains.containsKey(editingDomain)) {
			editingDomains.put(editingDomain, null);
		}
	}
	
	public void removeDiagram(Diagram diagram) {
		// The main reference is cleared only when it is this diagram; the diagram's provider stays
		// in editingDomains until removeEditingDomain is called.
		if (diagramRef.get() == diagram) {
			diagramRef.clear();
		}
		diagrams.remove(diagram);
	}
	
	public void removeEditingDomain(AdapterProvider editingDomain) {
		editingDomains.remove(editingDomain);
	}
	
	public boolean containsDiagram(Diagram diagram) {
		return diagrams.containsKey(diagram);
	}
	public boolean containsEditingDomain(EditingDomain editingDomain) {
		return editingDomains.containsKey(editingDomain);
	}
	
	@Override
	public boolean equals(Object obj) {
		// A subset test: an input holding diagrams A and B equals a new input holding only A, but
		// the new input equals the first one only if it also holds B.
		if (!(obj instanceof DiagramEditorInput))
			return false;
		DiagramEditorInput other = (DiagramEditorInput) obj;
		for (Diagram diagram : other.getDiagrams()) {
			if (!containsDiagram(diagram)) return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		// equality depends on the mutable diagram set, so all inputs share one hash
		return DiagramEditorInput.class.hashCode();
	}
	
	/**
	 * The previous weak reference is cleared before being replaced; the diagram is not checked
	 * against the held diagrams.
	 */
	public void setActiveDiagram(Diagram diagram) {
		if (activeDiagram != null) {
			activeDiagram.clear();
		}
		activeDiagram = new WeakReference<Diagram>(diagram);
	}
	
	public Diagram getActiveDiagram() {
		// Null before setActiveDiagram is first called or after the active diagram is collected.
		return activeDiagram == null
			? null
			: activeDiagram.get();
	}
	
	// string pool
	private static final String[] strings;
	static {
		// Filled once at class load; getName, getImageDescriptor and getToolTipText read indexes 0
		// to 4.
		String[] strings0 = new String[5];
		strings0[0] = decode("");
		strings0[1] = decode("");
		strings0[2] = decode("");
		strings0[3] = decode("");
		strings0[4] = decode("");
		strings = strings0;
	}

	/**
	 * XORs every character with a key that repeats every five positions.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on i % 5, so index 8 is XORed with 104.
			switch (i % 5) {
				case 0:
					key = 54;
					break;
				case 1:
					key = 45;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 104;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
